package com.norvono.module.appengine.model;

/** 
 * This is a special version of FactoryModelSpec that does not exclude historical records
 * from the model definition.
 */
public class LegacyFactoryModelSpec extends FactoryModelSpec
   {
   //=====================================================
   // Construction
   //=====================================================
   
   /**
    * Create an un-frozen empty LegacyFactoryModelSpec that includes historical records.
    */
   public LegacyFactoryModelSpec()
      {
      // Assigned after super(), so it overrides the value set by FactoryModelSpec's constructor
      // and keeps historical records included.
      super(); excludeHistorical = false; 
      }
   }
