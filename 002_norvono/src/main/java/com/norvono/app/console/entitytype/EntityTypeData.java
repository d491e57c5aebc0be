/*
 * Holds one entity type's row as bean properties. DefaultEntityTypeDataAccess maps each property
 * name here, such as entityTypeID to entity_type_id, to a column of entity_type, so a renamed
 * accessor needs its mapping string renamed too.
 */
package com.norvono.app.console.entitytype;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

/**
 * An entity type of a configuration revision, with the properties of its form (EntityTypeBuilder).
 * Instances come from FACTORY.
 */
public interface EntityTypeData extends DynamicBean, Serializable {
   BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(EntityTypeData.class);

   /**
    * This ID is what EntityTypeKey wraps and what updates and deletes match on.
    */
   int getEntityTypeID();

   void setEntityTypeID(int entityTypeID);

   String getEntityType();

   void setEntityType(String entityType);

   String getDescription();

   void setDescription(String description);

   int getResolutionConfigID();

   void setResolutionConfigID(int resolutionConfigID);

   /**
    * The four flags are stored in integer columns through boolean-integer readers and writers.
    */
   boolean isGenericContributor();

   void setGenericContributor(boolean genericContributor);

   boolean isConflictContributor();

   void setConflictContributor(boolean conflictContributor);

   boolean isSearchType();

   void setSearchType(boolean searchType);

   boolean isAllowResolve();

   void setAllowResolve(boolean allowResolve);
}
