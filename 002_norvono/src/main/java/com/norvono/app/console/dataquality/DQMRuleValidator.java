package com.norvono.app.console.dataquality;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Manages all of the DQM rule docs for the processing engine.
 * 
 */

public class
    DQMRuleValidator
    implements java.io.Serializable
{
    /**
     * The String constant used as a base for formulating autoresource
     * bundle key values for function parameter level properties (ie,
     * name, desc).
     * 
     */

    public static final String PARAM_PROP_NAME_BASE = "dqmParamValue";

    /**  Fields -----------------------------------------------------  **/

    /**
     * The Map used to maintain rules for functions (key=DQMFunctionKey).
     * Each value in this Map is a list, the elements of which are all
     * instances of SingleFunctionRuleData.
     * 
     */

    private Map singleFuncRules;

    /**
     * The List used to maintain rules for segments (all members are
     * validated against segment records).
     * 
     */

    private List allSegmentRules;

    /**
     * The List used to maintain rules for elements;
     * This List contains rules which are validated against all elements
     * of all segments (all records).
     * 
     */

    private List allElementRules;

    /**
     * The Map used to maintain element rules for individual segment
     * types; this Map contains rules which are validated against all
     * elements of a particular (named) type of segment (all members are
     * validated against every record of the specified segment type only).
     * 
     * Map keys are String values naming the target segment;
     * mapped values are List instances containing the rules.
     * 
     */

    private Map allElementsInSegmentRules;

    /**
     * The Map used to maintain element rules for individual element types;
     * This Map contains rules which are validated against all occurrences
     * of a particular (named) element at all levels (all records, all
     * segment types).
     * 
     * Map keys are String values naming the target element;
     * mapped values are List instances containing the rules.
     * 
     */

    private Map elementRules;

    /**
     * The Map used to maintain segment-level rules for individual segment
     * types (all members are validated against every record of the
     * specified segment type).
     * 
     * The keys in this field are String values representing the segment
     * names for each group of rules.  Mapped values are List instances.
     * 
     */

    private Map segmentRules;

    /**
     * The Map used to maintain element-level rules for individual elements
     * (all members are validated against a particular element in a
     * particular segment) indexed twice - segment, then element
     * (ie., every occurrence of that specified element in that segment).
     * 
     * The keys in this field are String values representing the segment
     * names; mapped values are Map instances whose keys are element names
     * and whose mapped values are List instances containing the rules.
     * 
     */

    private Map segmentElementRules;

    /**  Initialization methods  ------------------------------------  **/

    /**
     * Constructs a new <code>DQMRuleValidator</code> instance.
     * 
     * @param singleFunctionRuleMap map of single function rule docs;
     * mapped values are <code>SingleFunctionRuleData</code> instances
     * 
     * @param multiFunctionRuleMap map of multi-function rule docs;
     * mapped values are <code>MultiFunctionRuleData</code> instances
     * 
     * @throws NullPointerException if either map is null
     * 
     */

    public DQMRuleValidator(Map singleFunctionRuleMap, Map multiFunctionRuleMap)
        throws NullPointerException
    {
        // Single-function rules are regrouped by their own function number, and the input map's
        // keys are ignored. Rules that share a function number end up in one list, in the input
        // map's iteration order.
        this.singleFuncRules = new HashMap();
        SingleFunctionRuleData singleFunctionRule;

        for (Iterator it = singleFunctionRuleMap.values().iterator();
             it.hasNext(); )
        {
            singleFunctionRule = (SingleFunctionRuleData) it.next();
            int functionNumber = singleFunctionRule.getFunctionNumber();
            DQMFunctionKey key = new DQMFunctionKey(functionNumber);
            List ruleList = (List) this.singleFuncRules.get(key);
            if (ruleList == null) {
                ruleList = new LinkedList();
                this.singleFuncRules.put(key, ruleList);
            }
            ruleList.add(singleFunctionRule);
        }

        /*  Initialize all rule storage  */

        this.allSegmentRules        = new LinkedList();
        this.allElementRules        = new LinkedList();
        this.allElementsInSegmentRules
                                    = new HashMap();
        this.elementRules           = new HashMap();
        this.segmentRules           = new HashMap();
        this.segmentElementRules    = new HashMap();

        List ruleList;
        MultiFunctionRuleData multiFunctionRule;
        ValidationScope scope;

        // Each multi-function rule is stored in exactly one place, chosen by its scope. A
        // segment-level rule with no segment goes to allSegmentRules, and one with a segment goes
        // to segmentRules. For any other level: no segment and no element goes to allElementRules;
        // segment only goes to allElementsInSegmentRules; segment and element goes to
        // segmentElementRules; element only goes to elementRules.
        for (Iterator it = multiFunctionRuleMap.values().iterator();
             it.hasNext(); )
        {
            multiFunctionRule
                = (MultiFunctionRuleData) it.next();

            scope = multiFunctionRule.getScope();

            // Every level other than SEGMENT is handled as element-level. For a segment-level
            // scope the element name is ignored.
            if (
                scope
                    .getLevel().equals(
                        ValidationScopeLevel.SEGMENT))
            {
                /*  Segment-level  */

                String segment = scope.getSegment();

                ruleList = this.allSegmentRules;
                // A null segment means the rule applies to every segment type.
                if (segment != null)
                {
                    ruleList
                        = (List)
                            this.segmentRules
                                .get(segment);
                    if (ruleList == null)
                    {
                        ruleList
                            = new LinkedList();
                        this.segmentRules
                            .put(segment, ruleList);
                    }
                }
                ruleList.add(multiFunctionRule);
            }
            else {
                /*  Element-level  */

                String segment = scope.getSegment();
                String element = scope.getElement();

                ruleList = this.allElementRules;
                // With neither a segment nor an element, ruleList stays allElementRules.
                if (segment != null)
                {
                    if (element == null)
                    {
                        /*  Elements in specific segment type  */

                        ruleList
                            = (List)
                                this.allElementsInSegmentRules
                                    .get(segment);
                        if (ruleList == null)
                        {
                            ruleList
                                = new LinkedList();
                            this.allElementsInSegmentRules
                                .put(segment, ruleList);
                        }
                    }
                    else {
                        /*  Specific element in specific segment  */

                        Map elementMap
                            = (Map)
                                this.segmentElementRules
                                    .get(segment);
                        if (elementMap == null)
                        {
                            elementMap = new HashMap();
                            this.segmentElementRules
                                .put(segment, elementMap);
                        }
                        ruleList
                            = (List)
                                elementMap.get(element);
                        if (ruleList == null)
                        {
                            ruleList
                                = new LinkedList();
                            elementMap
                                .put(element, ruleList);
                        }
                    }
                }
                else if (element != null)
                {
                    /*  Specific element in all segments  */

                    ruleList
                        = (List)
                            this.elementRules
                                .get(element);
                    if (ruleList == null)
                    {
                        ruleList
                            = new LinkedList();
                        this.elementRules
                            .put(element, ruleList);
                    }
                }

                // ruleList is never null here, because every branch either keeps allElementRules
                // or fetches or creates a list.
                ruleList.add(multiFunctionRule);
            }
        } /* for */
    }

    /**  Action methods  --------------------------------------------  **/

    /**
     * Perform validation of a record using the single function rules
     * registered for its function number.
     * 
     * @param ruleDoc the record to validate
     * 
     * @param severity  the severity threshhold that all rules must be at or
     *                  exceed in order to be evaluated; may be null
     *                  (indicating no minimum applies)
     * 
     * @param context collection of document-specific context data
     *                passed to each validation
     * 
     * @return list of violations; null is returned if no rules exist for
     *         the record's function number or if the record passes all
     *         applicable rules
     * 
     * @throws NullPointerException if ruleDoc is null
     * 
     */

    public List
    validateRule(
        DQMRuleData ruleDoc,
        ViolationSeverity severity,
        Map context)
    {
        // A null ruleDoc throws NullPointerException here.
        int functionNumber = ruleDoc.getFunctionNumber();
        DQMFunctionKey key = new DQMFunctionKey(functionNumber);
        List rules = (List) this.singleFuncRules.get(key);
        // Null rather than an empty list, so callers must check for null.
        if (rules == null) return null;

        List violations = new ArrayList(rules.size());

        SingleFunctionRuleData rule;
        List msgs;

        for (Iterator it = rules.iterator(); it.hasNext(); )
        {
            rule = (SingleFunctionRuleData) it.next();
            // Rules whose severity ID is below the threshold are skipped, and equal IDs pass. With
            // threshold 2, a rule at 1 is skipped and rules at 2 and 3 are evaluated.
            if (severity != null) {
                int severityVal = severity.getNumericID();
                if (
                    rule
                        .getViolationSeverity()
                            .getNumericID() < severityVal)
                {
                    continue;
                }
            }
            msgs = rule.getValidation().validate(rule, ruleDoc, context);
            // A validation may return null when it has no messages.
            if (msgs != null) violations.addAll(msgs);
        }

        // No violations is reported as null, the same as having no rules, so the caller cannot
        // tell the two cases apart.
        if (violations.size() == 0) {
            violations = null;
        }

        return violations;
    }

    /**
     * Evaluate a set of records against all rules in this validator.
     * 
     * @param records    a collection of DQMRuleData (records of segments)
     * 
     * @param severity  the severity threshhold that all rules must be at or
     *                  exceed in order to be evaluated; may be null
     *                  (indicating no minimum applies)
     * 
     * @return a sorted map whose keys are ViolationScope instances and
     *         whose mapped values are lists of MultiFunctionViolation
     *         (a segment-level violation will have a ViolationScope with
     *         only a segment name, an element-level violation will have
     *         both a segment and element name); the map is null
     *         if no validation violations were found
     * 
     * @throws NullPointerException if records is null
     * 
     */

    public SortedMap
    validateRules(
        Collection records,
        ViolationSeverity severity)
    {
        /*  Organize the records by ... segment, element  */

        Map recordsBySegment
            = new HashMap();

        // Each record is placed in two lists: one for its segment and one for its segment and
        // element. Element names must not be null, because the inner TreeMap uses natural ordering
        // and throws NullPointerException on a null key. It also makes elements run in ascending
        // name order.
        Map recordsBySegmentElement
            = new HashMap();

        {
        Iterator it = records.iterator();
        DQMRuleData rec;
        String segment;
        String element;
        List recordList;
        Map elementMap;
        while (it.hasNext())
        {
            rec = (DQMRuleData) it.next();
            segment = rec.getSegment();
            element = rec.getElementName();

            recordList
                = (List) recordsBySegment.get(segment);
            if (recordList == null) {
                recordList = new LinkedList();
                recordsBySegment.put(segment, recordList);
            }

            recordList.add(rec);

            elementMap
                = (Map) recordsBySegmentElement.get(segment);
            if (elementMap == null) {
                elementMap = new TreeMap();
                recordsBySegmentElement.put(segment, elementMap);
            }
            recordList
                = (List) elementMap.get(element);
            if (recordList == null) {
                recordList = new LinkedList();
                elementMap.put(element, recordList);
            }
            recordList.add(rec);
        }
        }

        //--------------------  RECORDS ORGANIZED BELOW THIS LINE

        /*  Performing each validation over all records of a particular
         *  segment type requires the creation of a collection which
         *  currently consists of records of the same segment.
         */

        final int INITIAL_SEGMENT_RULE_LIST_CAPACITY = 500;
        final int INITIAL_ELEMENT_RULE_LIST_CAPACITY = 500;

        // These working lists are reused for every segment and element and cleared before each
        // fill. The 500 is only the starting capacity; they grow past it.
        List ruleList = 
            new ArrayList(INITIAL_SEGMENT_RULE_LIST_CAPACITY);
        List elementRuleList =
            new ArrayList(INITIAL_ELEMENT_RULE_LIST_CAPACITY);

        /*  Rules are applied in the order of rule ID.  */

        Comparator ruleIDComparator
            = new Comparator()
            {
                // Ascending rule ID. Collections.sort is stable, so rules with equal IDs keep the
                // order in which they were added.
                public int compare(Object o1, Object o2)
                {
                    MultiFunctionRuleData mfrd1
                        = (MultiFunctionRuleData) o1;
                    MultiFunctionRuleData mfrd2
                        = (MultiFunctionRuleData) o2;

                    return
                        mfrd1.getRuleID()
                            - mfrd2.getRuleID();
                }
            };

        /*  (orders records by their order weight)  */

        Comparator orderedRulesComparator
            = new Comparator()
            {
                // Ascending order weight. The stable sort keeps records with equal weights in the
                // order of the input collection.
                public int compare(Object o1, Object o2)
                {
                    DQMRuleData drd1 = (DQMRuleData) o1;
                    DQMRuleData drd2 = (DQMRuleData) o2;
                    return
                        drd1.getOrderWeight()
                            - drd2.getOrderWeight();
                }
            };

        // The map has no comparator, so its ViolationScope keys must be mutually comparable.
        // Result order follows that ordering, not the unordered segment iteration.
        SortedMap scopedViolations = new TreeMap();

        String segment;
        List recordList;

        for (Iterator mit = recordsBySegment.entrySet().iterator();
             mit.hasNext();)
        {
          Map.Entry entry = (Map.Entry) mit.next();
          segment = (String) entry.getKey();
          recordList = (List) entry.getValue();

          /*  Accumulate all segment rules for specified segment type  */

          ruleList.clear();
          // Only the working copy is sorted, so the stored rule lists keep their construction
          // order.
          ruleList.addAll(this.allSegmentRules);
          // The record list is sorted in place, and validations receive this same list object.
          Collections.sort(recordList, orderedRulesComparator);

          List segmentRules = (List) this.segmentRules.get(segment);

          if (segmentRules != null) {
              ruleList.addAll(segmentRules);
          }

          // Sorting after the general and segment-specific rules are combined interleaves them by
          // ID. General 3 and 7 plus segment 5 run as 3, 5, 7.
          Collections.sort(ruleList, ruleIDComparator);

          // Segment-level violations are keyed by a scope that holds only the segment name.
          ViolationScope ruleScope = new ViolationScope(segment);

          /*  Perform each rule on entire segment collection  */

          List xyzViolations = null;
          MultiFunctionRuleData rule;
          MultiFunctionViolation violation;

          for (Iterator it = ruleList.iterator(); it.hasNext(); )
          {
            rule = (MultiFunctionRuleData) it.next();

            if (severity != null) {
                int severityVal = severity.getNumericID();
                if (
                    rule
                        .getViolationSeverity()
                            .getNumericID() < severityVal)
                {
                    continue;
                }
            }

            MultiFunctionValidation validation = rule.getValidation();

            // Each rule sees all records of this segment type at once, not one record at a time.
            violation =
                validation.validate(rule, ruleScope, recordList);

            if (violation != null) {
                if (xyzViolations == null) {
                    xyzViolations = new LinkedList();
                }
                xyzViolations.add(violation);
            }
          }

          /*  Add any retrieved violations to results  */

          if ((xyzViolations != null)
              && (xyzViolations.size() > 0)
              )
          {
              // Only non-empty lists are stored, so a segment with no violations gets no entry.
              scopedViolations.put(ruleScope, xyzViolations);
          }

          /*  Accumulate all rules for specified element in segment type  */

          Map elementMap = (Map) recordsBySegmentElement.get(segment);
          String element;
          // Reset so element violations are not appended to the list already stored under the
          // segment scope.
          xyzViolations = null;
          // elementMap is never null here, because both record maps were filled with the same
          // segment keys in one pass.
          for (Iterator mit2 = elementMap.entrySet().iterator();
               mit2.hasNext();)
          {
              entry = (Map.Entry) mit2.next();
              element     = (String) entry.getKey();
              recordList  = (List) entry.getValue();
              Collections.sort(recordList, orderedRulesComparator);

              elementRuleList.clear();

              // Element rules are combined from four stores: all elements, all elements in this
              // segment, this element in every segment, and this element in this segment.
              elementRuleList.addAll(
                  this.allElementRules);

              List rules = (List) this.allElementsInSegmentRules.get(segment);
              if (rules != null) {
                  elementRuleList.addAll(rules);
              }

              rules = (List) this.elementRules.get(element);
              if (rules != null) {
                  elementRuleList.addAll(rules);
              }

              Map segmentElements = (Map) this.segmentElementRules.get(segment);
              if (segmentElements != null) {
                  rules = (List) segmentElements.get(element);
                  if (rules != null) {
                      elementRuleList.addAll(rules);
                  }
              }

              // Sorting by ID is done once over the combined list, so rules from the four stores
              // interleave.
              Collections.sort(elementRuleList, ruleIDComparator);

              // Reassigning ruleScope does not affect the segment-level entry already stored under
              // the previous scope object.
              ruleScope       = new ViolationScope(segment, element);

              /*  Perform each rule on entire segment type/element collection  */

              for (Iterator it = elementRuleList.iterator(); it.hasNext(); )
              {
                rule = (MultiFunctionRuleData) it.next();

                if (severity != null) {
                    int severityVal = severity.getNumericID();
                    if (
                        rule
                            .getViolationSeverity()
                                .getNumericID() < severityVal)
                    {
                        continue;
                    }
                }

                violation =
                    rule.getValidation()
                        .validate(rule, ruleScope, recordList);

                if (violation != null) {
                    if (xyzViolations == null) {
                        xyzViolations = new LinkedList();
                    }
                    xyzViolations.add(violation);
                }
              }

              /*  Add any retrieved violations to results  */

              if ((xyzViolations != null)
                  && (xyzViolations.size() > 0)
                  )
              {
                  scopedViolations.put(ruleScope, xyzViolations);
              }

              // Reset so each element's violations go into their own list.
              xyzViolations = null;
          }
        }

        // An empty result is returned as null.
        if (scopedViolations.size() == 0) {
            scopedViolations = null;
        }

        return scopedViolations;
    }

}
