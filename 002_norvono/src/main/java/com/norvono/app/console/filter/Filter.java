/*
 * Declares an empty marker interface; implementing it adds no methods or behaviour.
 */
package com.norvono.app.console.filter;

public interface Filter
{
}
