package com.norvono.module.appengine;

import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.text.TextUtilities;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Names one attribute in one scope, with an optional bean property expression applied to the value
 * found there.
 */
public class ProcessContextAccessor
    implements Serializable
{
  /**
   * Construct an instance specifying the scope name and the attribute name,
   * without a property name expression.
   */
  public ProcessContextAccessor(String scopeName, String attrName)
  {
    this(scopeName, attrName, null);
  }
  
  /**
   * Construct an instance specifying the scope name, the attribute name, 
   * and the the property name expression (which may be null).
   *
   * @exception NullPointerException Thrown if
   *      <code>scopeName</code> or <code>attrName</code> is null.
   */
  public ProcessContextAccessor(
      String scopeName, String attrName, String propExpr)
    throws NullPointerException
  {
    // Scope and attribute name are never null once constructed, so in equals and hashCode only
    // propExpr can really be null.
    if( (scopeName != null) && (attrName != null) )
    {
      this.scopeName = scopeName;
      this.attrName = attrName;
      this.propExpr = propExpr;
    }
    else
    {
      throw new NullPointerException(
          "The specified scope name and attribute name cannot be null." +
              "  scopeName=[ " + scopeName + 
              " ], attrName=[ " + attrName + " ]");
    }
  }
  
  /**
   * Get the attribute scope.
   */
  public String getScopeName()
  {
    return scopeName;
  }
  
  /**
   * Get the attribute name in the scope.
   */
  public String getAttributeName()
  {
    return attrName;
  }
  
  /**
   * Get the attribute property name expression.
   */
  public String getPropertyExpression()
  {
    return propExpr;
  }
  
  /**
   * Get the value of the specified attribute, or of its property if a
   * property expression is set.
   *
   * @param context The context from which the attribute should be drawn.
   * @return The value, or null if no such attribute exists.
   * @exception NullPointerException Thrown if <code>context</code> is null.
   */
  public Object obtainValue(ProcessContext context)
    throws NullPointerException
  {
    if( context == null )
    {
      throw new NullPointerException(
          "The specified process context cannot be null.");
    }
    
    if( LOGGER.isLoggable(Level.FINE) )
    {
      LOGGER.fine("SCOPE: " + getScopeName());
      LOGGER.fine("ATTRIBUTE: " + getAttributeName());
    }

    // Lookup always names the scope explicitly; the context's default scope is never used here.
    Object finalValue = context.getAttribute(
        getScopeName(), getAttributeName());
    
    LOGGER.fine("ATTRIBUTE FOUND: " + (finalValue != null));
    // A missing attribute returns null at once, without evaluating the property expression.
    if( finalValue != null )
    {
      String propExpr = getPropertyExpression();
      LOGGER.fine("PROPERTY: " + propExpr);
      if( propExpr != null )
      {
        // The property value replaces the attribute, so the caller gets the nested value, which
        // may itself be null.
        finalValue = BeanUtilities.getProperty(finalValue, propExpr);
      }
      LOGGER.fine("PROPERTY VALUE: " + finalValue);
    }
    
    return finalValue;
  }
  
  /**
   * @return True if the specified object is another instance of 
   *     this class with the same values, false otherwise.
   */
  @Override
  public boolean equals(Object obj)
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
    
    final ProcessContextAccessor other = (ProcessContextAccessor)obj;
    
    // scope name
    String scopeName = this.getScopeName();
    String otherScopeName = other.getScopeName();
    if( (scopeName != null) ? (! scopeName.equals(otherScopeName)) : 
        (otherScopeName != null) )
    {
      return false;
    }
    
    // attr name
    String attrName = this.getAttributeName();
    String otherAttrName = other.getAttributeName();
    if( (attrName != null) ? (! attrName.equals(otherAttrName)) : 
        (otherAttrName != null) )
    {
      return false;
    }
    
    // prop expr
    String propExpr = this.getPropertyExpression();
    String otherPropExpr = other.getPropertyExpression();
    if( (propExpr != null) ? (! propExpr.equals(otherPropExpr)) : 
        (otherPropExpr != null) )
    {
      return false;
    }
    
    return true;
  }
  
  /**
   * @return A hash code based the contained values.
   */
  @Override
  public int hashCode()
  {
    String scopeName = this.getScopeName();
    String attrName = this.getAttributeName();
    String propExpr = this.getPropertyExpression();

    // XOR of the same three fields that equals compares, so equal accessors share a hash. Swapped
    // names collide: scope "a" with attribute "b" hashes like scope "b" with attribute "a".
    return 
        ((scopeName == null) ? 0 : scopeName.hashCode()) ^ 
        ((attrName == null) ? 0 : attrName.hashCode()) ^ 
        ((propExpr == null) ? 0 : propExpr.hashCode());
  }
  
  /**
   * Get a text representation of this object.
   *
   * @see #parse
   */
  public String toString()
  {
    final String propExpr = this.getPropertyExpression();

    // Format is scope:attribute, with :property added only when an expression is set, e.g.
    // "request:user:name". parse reads this format back.
    return 
        TextUtilities.escape(getScopeName(), ':') + ":" + 
        TextUtilities.escape(getAttributeName(), ':') + 
        ((propExpr == null) ? "" : (":" + TextUtilities.escape(propExpr, ':')));
  }
  
  /**
   * Parse a text representation of this object.
   *
   * @see #toString
   */
  public static ProcessContextAccessor parse(String text)
    throws NullPointerException, IllegalArgumentException
  {
    if( text == null )
    {
      throw new NullPointerException(
          "The specified text cannot be null.");
    }
    
    // Only two or three tokens are accepted. A lone name, or more than three parts, throws
    // IllegalArgumentException.
    final String [] tokens = TextUtilities.parseTokens(text, ':');
    if( (tokens.length == 2) || (tokens.length == 3) )
    {
      final String scopeName = tokens[0];
      final String attrName = tokens[1];
      String propExpr = null;
      // Without a third token propExpr stays null, the same as the two-argument constructor.
      if( tokens.length > 2 )
      {
        propExpr = tokens[2];
      }
      
      return new ProcessContextAccessor(scopeName, attrName, propExpr);
    }
    else
    {
      throw new IllegalArgumentException(
          "The specified text is not properly formatted.  It must contain " +
              "two or three tokens.  tokenCount=[ " + tokens.length + 
              " ], text=[ " + text + " ]");
    }
  }
  
  private static final Logger LOGGER = Logger.getLogger(
      ProcessContextAccessor.class.getName());

  private String scopeName;
  private String attrName;
  private String propExpr;
}
