package com.norvono.module.appengine.view;

/**

Base class for view processor implementations.

@see com.norvono.module.appengine.view.ViewProcessor

@see com.norvono.module.appengine.view.ViewDescriptor
*/

public abstract class AbstractViewProcessor implements ViewProcessor {

}
