/*
 * Checks the generated data beans. A bean made by its FACTORY with a security token lets
 * properties that have no setter be written only through setValue with that same token, and values
 * read back through the typed getters and through getValue by name. The tests also cover errors
 * for unknown properties, wrong value types and foreign tokens, a nullable handle property whose
 * int getter still answers, and an int property that is set from text.
 */
package com.norvono.core.beans;

import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.security.SecurityToken;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import junit.framework.TestCase;

/**
 * The program's *Data beans, made by their FACTORY, filled the way the data access
 * objects fill them and read through their getters.
 */
public class BeanProxyTest extends TestCase {

    public void testFactoryBeanFilledAndRead() {
        SecurityToken token = new SecurityToken();
        // The token given at creation is the key for this bean's properties that have no setter; a
        // different token is refused later.
        AttributeTypeData bean = (AttributeTypeData) AttributeTypeData.FACTORY.create(token);
        Date created = new Date(0);

        bean.setValue(token, "attributeTypeID", Integer.valueOf(12));
        bean.setValue(token, "createdOn", created);
        // description has a public setter, and getValue reads the same value by name.
        bean.setDescription("text");

        assertEquals(12, bean.getAttributeTypeID());
        assertEquals(created, bean.getCreatedOn());
        assertEquals("text", bean.getValue("description"));
        assertTrue(bean.beanDescriptor().isReadable("createdOn"));
        // The earlier write with the token does not make the descriptor report createdOn as
        // writable.
        assertFalse(bean.beanDescriptor().isWritable("createdOn"));
    }

    public void testPropertyWithoutSetterNeedsTheToken() {
        SecurityToken token = new SecurityToken();
        AttributeTypeData bean = (AttributeTypeData) AttributeTypeData.FACTORY.create(token);
        try {
            // Without a token, a property that has no setter cannot be written at all.
            bean.setValue("createdOn", new Date());
            fail("wrote a property without setter and without token");
        } catch (PropertyNotWritableException expected) { }
        try {
            // A fresh token is not the one the bean was created with, so it is refused just as no
            // token is.
            bean.setValue(new SecurityToken(), "modifiedBy", "x");
            fail("another bean's token opened the property");
        } catch (PropertyNotWritableException expected) { }
        try {
            bean.getValue("nope");
            fail("read an unknown property");
        } catch (UnknownPropertyException expected) { }
        try {
            // attributeType does not hold an Integer, and setValue checks the value's type and
            // throws ClassCastException.
            bean.setValue("attributeType", Integer.valueOf(1));
            fail("stored a value of the wrong type");
        } catch (ClassCastException expected) { }
    }

    public void testHandlePropertyHoldsNull() {
        // Made without a token, through the no-argument create.
        DataSourceData bean = (DataSourceData) DataSourceData.FACTORY.create();
        // The initial null of the nullable handle is kept; the int getter gives the handle's value.
        Map handles = BeanUtilities.getReadablePropertyHandles(bean, Collections.singleton("resolutionConfigID"));
        assertTrue(((ReadableHandle) handles.get("resolutionConfigID")).isNull());
        assertEquals(1, bean.getResolutionConfigID());
        bean.setResolutionConfigID(5);
        // After the setter, getValue gives the value boxed as an Integer.
        assertEquals(Integer.valueOf(5), bean.getValue("resolutionConfigID"));
    }

    public void testSetterTypeDiffersFromGetter() {
        SecurityToken token = new SecurityToken();
        // Builds the bean straight from its interface through BeanUtilities, without using
        // FACTORY.
        AttributeData bean = (AttributeData) BeanUtilities.newBeanProxy(AttributeData.class, null, token);
        // The data access object reads priority_id as text into the int property.
        bean.setValue(token, "priorityID", "999");
        // The text "999" was converted, so the int getter gives 999.
        assertEquals(999, bean.getPriorityID());
    }
}
