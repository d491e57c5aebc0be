/*
 * Holds a model specification's settings in protected fields that subclasses fill in, with getters
 * that return each field as stored. Nothing sets defaults, so unset fields read as null or false.
 */
package com.norvono.module.appengine.model;

import com.norvono.core.beans.DynamicBeanType;

import java.util.List;
import java.util.Map;

public abstract class AbstractModelSpec implements ModelSpec
{
   protected String           modelName;
   protected boolean          multiValued;
   protected boolean          mapNeeded;
   protected boolean          listNeeded;
   protected boolean          andingCriteriaFilters;
   protected DynamicBeanType  dynamicBeanType;
   /**
    * Criteria, record key and order-by each come with a scope, attribute name and bean property
    * field, each exposed unchanged by its own getter.
    */
   protected List             criteria;
   protected String           criteriaAttrScope;
   protected String           criteriaAttrName;
   protected String           criteriaBeanProperty;
   protected String           recordKeyAttrScope;
   protected String           recordKeyAttrName;
   protected String           recordKeyBeanProperty;
   protected String           identifyingBeanProperty;
   protected Map              orderBy;
   protected String           orderByAttrScope;
   protected String           orderByAttrName;
   protected String           orderByBeanProperty;
   protected boolean          excludeHistorical;
   protected Map              objectOrderBy;


   public String getModelName() { return modelName; }

   public boolean isMultiValued() { return multiValued; }

   public boolean isMapNeeded() { return mapNeeded; }
   
   public boolean isListNeeded() { return listNeeded; }

   public boolean isAndingCriteriaFilters() { return andingCriteriaFilters; }

   public DynamicBeanType getDynamicBeanType() { return dynamicBeanType; }
   
   /**
    * The list object is handed out itself, so callers holding it see any later change to it.
    */
   public List getCriteria() { return criteria; }

   public String getCriteriaAttrScope() { return criteriaAttrScope; }

   public String getCriteriaAttrName() { return criteriaAttrName; }

   public String getCriteriaBeanProperty() { return criteriaBeanProperty; }

   public String getRecordKeyAttrScope() { return recordKeyAttrScope; }

   public String getRecordKeyAttrName() { return recordKeyAttrName; }

   public String getRecordKeyBeanProperty() { return recordKeyBeanProperty; }

   public String getIdentifyingBeanProperty() { return identifyingBeanProperty; }

   public Map getOrderBy() { return orderBy; }

   public String getOrderByAttrScope() { return orderByAttrScope; }

   public String getOrderByAttrName() { return orderByAttrName; }

   public String getOrderByBeanProperty() { return orderByBeanProperty; }

   /**
    * The getter's name differs from its field, excludeHistorical; search for both names when
    * changing it.
    */
   public boolean isExcludingHistorical() { return excludeHistorical; }

   /**
    * Kept apart from orderBy, with no scope, attribute name or bean property fields of its own.
    */
   public Map getObjectOrderBy() { return objectOrderBy; }
}
