package com.norvono.app.console.plugins;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * A class representing a type of plugin
 *
 */
public final class PluginType extends EnumeratedConstant {
  
  /** A Scoring plugin type */
  public static final PluginType SCORING = new PluginType("SCORING", 0);
  
  /** The symbolic string for Scoring plugin types */
  public static final String SCORING_KEY = "SCORING";
  
  /** The symbolic id for Scoring plugin types */
  public static final int SCORING_ID = 0;
  
  /**
   * Declared after SCORING so that static initialization has already created every constant by the
   * time the enumeration is sealed.
   */
  private static final EnumerationProvider PROVIDER = sealEnumeration(PluginType.class);

  /**
   * Private so that SCORING stays the only instance; its name and ID repeat SCORING_KEY and
   * SCORING_ID.
   */
  private PluginType(String type, int typeID) {
    super(type,typeID);
  }

  public static EnumerationProvider getProvider() {
    return PROVIDER;
  }

  public static PluginType lookup(String type) {
    return (PluginType)PROVIDER.lookup(type);
  }  
  
  public static PluginType lookup(int typeID) {
    return (PluginType)PROVIDER.lookup(typeID);
  }  

  /**
   * The String form declares NullPointerException as well as IllegalArgumentException.
   */
  public static PluginType find(String type) 
  throws NullPointerException,IllegalArgumentException {
    return (PluginType)PROVIDER.find(type);
  }
  
  public static PluginType find(int typeID) 
  throws IllegalArgumentException {
    return (PluginType)PROVIDER.find(typeID);
  }

}
