package com.norvono.app.console.layout.checker;

import com.norvono.app.console.common.ProductType;
import com.norvono.app.console.layout.HiddenChecker;

import java.util.Properties;

import javax.security.auth.Subject;

/**
 * A HiddenChecker implementation for an application that
 * always hides its elements.  The application cannot meaningfully
 * participate in the decision to hide or show elements,
 * or has no reason to do so.
 */
public class AlwaysHiddenChecker implements HiddenChecker
{
 /** 
  * An AlwaysHiddenChecker that can be used whenever a composite
  * element is to be made inaccessible, but none shall be considered.
  */
 public static final AlwaysHiddenChecker DEFAULT_INSTANCE = new AlwaysHiddenChecker();

 /**
  * Ignores all three arguments, so any of them may be null. Every element checked through this
  * checker is hidden, whatever the product or subject.
  */
 public boolean checkHidden(ProductType productType,
                            Properties extendedInfo,
                            Subject subject)
 {
  return true;
 }
}
