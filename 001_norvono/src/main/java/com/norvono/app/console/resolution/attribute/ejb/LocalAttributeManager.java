/*
 * Declares the in-process operations on the match/merge attributes of one configuration revision,
 * each taking the caller's credentials and the revision key. Attributes can be checked and loaded
 * by key, listed for the revision or for one segment, and created, updated or deleted singly or as
 * a set.
 */
package com.norvono.app.console.resolution.attribute.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.app.console.resolution.attribute.AttributeKey;
import com.norvono.app.console.resolution.attribute.AttributeKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the AttributeManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalAttributeManager extends EJBLocalObject {

    /**
     * True when the revision holds an attribute under this key; AttributeManagerBean runs the same
     * check before creating one with a given ID.
     */
    boolean checkAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey)
        throws NullPointerException;

    /**
     * Throws AttributeKeyInUseException when the data carries a positive ID that the revision
     * already uses; otherwise returns the new attribute's key.
     */
    AttributeKey createAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeData data)
        throws AttributeKeyInUseException;

    void deleteAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey);

    void deleteAttributes(UserCredentials credentials, ConfigRevisionKey key, Set attributeKeys);

    AttributeData getAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey)
        throws NullPointerException;

    Map getAttributes(UserCredentials credentials, ConfigRevisionKey key, Filter filter)
        throws NullPointerException;

    /**
     * Like the listing above, but narrowed to the attributes of the given segment.
     */
    Map getAttributes(UserCredentials credentials, ConfigRevisionKey key, int segment, Filter filter)
        throws NullPointerException;

    /**
     * AttributeManagerBean makes no key or existence check before passing this on to its data
     * access.
     */
    void updateAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeData data);
}
