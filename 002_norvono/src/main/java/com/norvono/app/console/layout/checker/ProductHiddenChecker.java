package com.norvono.app.console.layout.checker;

import com.norvono.app.console.common.ProductType;
import com.norvono.app.console.layout.HiddenChecker;

import java.util.Collections;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.security.auth.Subject;

/**
 * A HiddenChecker implementation that allows for an application to hide
 * all panels and fields deemed appropriate to another application
 * such as Nora, Erik, or Fran.
 */
public class ProductHiddenChecker implements HiddenChecker, ProductType.Constants
{
 
 /**
  * A ProductHiddenChecker that shows only elements deemed
  * appropriate for Nora.  All others are hidden.
  */
 public static final ProductHiddenChecker ONLY_NORA_INSTANCE
  = new ProductHiddenChecker( ProductHiddenChecker.NORA );
 /**
  * A ProductHiddenChecker that shows only elements deemed
  * appropriate for Erik.  All others are hidden.
  */
 public static final ProductHiddenChecker ONLY_ERIK_INSTANCE
  = new ProductHiddenChecker( ProductHiddenChecker.ERIK );
 /**
  * A ProductHiddenChecker that shows only elements deemed
  * appropriate for Fran.  All others are hidden.
  */
 public static final ProductHiddenChecker ONLY_FRAN_INSTANCE
  = new ProductHiddenChecker( ProductHiddenChecker.FRAN );
 /**
  * A ProductHiddenChecker that shows only elements deemed
  * appropriate for Erik or Nora.  All others are hidden.
  */
 public static final ProductHiddenChecker ONLY_ERIK_AND_NORA_INSTANCE;
 /**
  * The final field needs a set that is filled before construction, so it is assigned here. The
  * constructor copies targetProducts, so the instance does not keep this local set.
  */
 static
 {
  Set targetProducts = new TreeSet();
  targetProducts.add( ERIK );
  targetProducts.add( NORA );
  ONLY_ERIK_AND_NORA_INSTANCE = new ProductHiddenChecker( targetProducts );
 }

 /**
  * After construction this is always an unmodifiable TreeSet. ProductType values must therefore be
  * mutually comparable, or TreeSet.add throws ClassCastException.
  */
 private Set productSet;
 
 public ProductHiddenChecker( ProductType productType )
  throws NullPointerException
 {
  super();
  // A null type is rejected with a clear message before it can reach the TreeSet.
  if ( productType == null ) throw new NullPointerException( "The specified product type cannot be null." );

  this.productSet = new TreeSet();
  this.productSet.add( productType );
  // The set is wrapped only after it is filled, so it cannot change later.
  this.productSet = Collections.unmodifiableSet( this.productSet );
 }
 
 public ProductHiddenChecker( Set productTypes )
  throws NullPointerException
 {
  super();
  if ( productTypes == null ) throw new NullPointerException( "The specified product type set cannot be null." );

  // The caller's set is copied, so later changes to it do not affect this checker. An empty set
  // hides everything.
  this.productSet = new TreeSet();
  Iterator iter = productTypes.iterator();
  ProductType next;
  while ( iter.hasNext() )
  {
   next = (ProductType) iter.next();
   // A null element is rejected before TreeSet.add is called.
   if ( next == null ) throw new NullPointerException( "The specified set contains a null element." );
   this.productSet.add( next );
  }
  this.productSet = Collections.unmodifiableSet( this.productSet );
 }

 /**
  * An element is hidden unless its type is one of the configured products.
  */
 public boolean checkHidden(ProductType type, Properties extendedInfo, Subject subject)
 {
  return !this.productSet.contains( type );
 }

}
