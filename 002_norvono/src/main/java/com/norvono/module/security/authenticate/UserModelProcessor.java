package com.norvono.module.security.authenticate;

import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.security.SecurityUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.model.DynamicModelBean;
import com.norvono.module.appengine.model.Model;
import com.norvono.module.appengine.model.ModelDescriptor;
import com.norvono.module.appengine.model.ModelProcessor;
import com.norvono.module.appengine.model.SimpleListModel;
import com.norvono.module.appengine.model.SimpleModelDescriptor;
import com.norvono.module.appengine.page.ProcessingException;
import com.norvono.module.security.authenticate.ejb.Authenticator;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.ejb.Authorizer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Loads in the currently active user information.
 *
 */
public class UserModelProcessor implements ModelProcessor, FactoryObject, Serializable
{
    /**
     * The name of the user model attribute.
     */
    public static final String  USER_MODEL_NAME_KEY = "USER_MODEL_NAME";

    /**
     * The scope name at which to look for an id of the user to be displayed current.
     * The optional full settings name is: 'USER_ID_SCOPE_NAME'.
     */
    public static final String  USER_ID_SCOPE_NAME_KEY = "USER_ID_SCOPE_NAME";
    
    /**
     * The attribute name at which to look for an id of the user to be displayed current.
     * The optional full settings name is: 'USER_ID_ATTRIBUTE_NAME'.  This value cannot
     * be specified without the scope name.
     */
    public static final String  USER_ID_ATTRIBUTE_NAME_KEY = "USER_ID_ATTRIBUTE_NAME";
    
    /**
     * The bean property name to use to retrieve the user ID value.
     * The optional full settings name is: 'USER_ID_PROPERTY'.  This value cannot
     * be specified without the scope name and attribute name.
     */
    public static final String  USER_ID_PROPERTY_KEY = "USER_ID_PROPERTY";

    /**
     * Key property set.
     */
    private static final Set  KEY_PROPERTY_SET = Collections.singleton( "userID" );
    
    /**
     * Integer test pattern.
     */
    private static Pattern  INTEGER_PATTERN = Pattern.compile( "-?\\d+" );

    /**
     * Has this instance has been initialized.
     */
    private boolean  initialized = false;

    /**
     * The name to bind the current user to in the model.
     */
    private String  userModelName = null;

    /**
     * The name of the scope in which to look for an id of the user to be displayed current.
     */
    private String  userIDAttrScope = null;

    /**
     * The attribute name at which to look for an id of the user to be displayed current.
     */
    private String  userIDAttrName = null;

    /**
     * The bean property name to use to retrieve the user ID value.
     */
    private String  userIDAttrProp = null;

    /**
     * The authorizer home object.
     */
    private Authorizer.Home authorizerHome = null;

    /**
     * Authenticator home object.
     */
    private Authenticator.Home authenticatorHome = null;
    
    /**
     * @see com.norvono.core.factory.FactoryObject#factoryPrepare(java.util.Map)
     */
    public List  factoryPrepare( Map settings ) throws AlreadyPreparedException, IllegalSettingsException
    {
        // Settings can be bound only once, and a second call fails.
        if( this.initialized )
        {
            throw new AlreadyPreparedException( "This instance has already been prepared.  settings=[ " + settings + " ]" );
        }

        // Create the home objects.
        this.authorizerHome = new Authorizer.Home();
        this.authenticatorHome = new Authenticator.Home();
        
        // The model name is the only setting fetched as required. The three optional ones below
        // are fetched with the flag cleared.
        this.userModelName = (String)
            FactoryObjectUtilities.getValue( settings, USER_MODEL_NAME_KEY, true, String.class );
        
        this.userIDAttrScope = (String)
            FactoryObjectUtilities.getValue( settings, USER_ID_SCOPE_NAME_KEY, false, String.class );
        
        this.userIDAttrName = (String)
            FactoryObjectUtilities.getValue( settings, USER_ID_ATTRIBUTE_NAME_KEY, false, String.class );
        
        // This throws exactly when one of scope and name is null. The reference test only filters
        // out the case where both are null.
        if( this.userIDAttrScope != this.userIDAttrName &&
            (this.userIDAttrScope == null || this.userIDAttrName == null) )
        {
            throw new IllegalSettingsException(
                "If one of the user ID attribute scope or name is specified then both must be specified." +
                "  userIDAttrScope=[ " + this.userIDAttrScope + " ]" +
                ", userIDAttrName=[ " + this.userIDAttrName + " ]" );
        }
        
        this.userIDAttrProp = (String)
            FactoryObjectUtilities.getValue( settings, USER_ID_PROPERTY_KEY, false, String.class );
        
        // A property needs the name, and the previous check already ties the name to the scope, so
        // all three end up present.
        if( this.userIDAttrProp != null && this.userIDAttrName == null )
        {
            throw new IllegalSettingsException(
                "If the user ID attribute property is speciifed, then the name and the scope must also be specified." +
                "  userIDAttrProp=[ " + this.userIDAttrProp + " ]" );
        }
        
        this.initialized = true;
        
        return Collections.EMPTY_LIST;
    }

    /**
     * @see com.norvono.core.factory.FactoryObject#factoryInitialize()
     */
    public int  factoryInitialize() throws NeverPreparedException
    {
        // factoryPrepare must have run first, because process depends on the home objects and
        // names it sets.
        if( !this.initialized )
        {
            throw new NeverPreparedException( "The factory object settings have not yet been bound." );
        }
        
        return 0;
    }
    
    /**
     * @see com.norvono.module.appengine.model.ModelProcessor#process(com.norvono.module.appengine.ProcessContext)
     */
    public ModelDescriptor  process( ProcessContext context ) throws ProcessingException
    {
        ModelDescriptor modelDescriptor = null;
        Map descriptorMap = new HashMap();
        // Model names derive from the configured name. For example, "User" yields "User",
        // "User_List" and "User_Map".
        String activeUserMapName = this.userModelName;
        String userListModelName = this.userModelName + "_List";
        String userMapModelName = this.userModelName + "_Map";
        
        try
        {
            // Retrieve the current user context.
            UserContext userContext = SecurityUtilities.getUserContext( context.getSubject() );
            
            // Create a comparator for the different group sets.
            Comparator groupNameComparator = new Comparator()
                {
                    // Groups are ordered by name, so a group with a null name would throw here and
                    // fail the whole call.
                    public int  compare( Object inObj1, Object inObj2 )
                    {
                        GroupData groupData1 = (GroupData) inObj1;
                        GroupData groupData2 = (GroupData) inObj2;
                        
                        return groupData1.getGroupName().compareTo( groupData2.getGroupName() );
                    }
                };
            
            List assignedGroupList = null;
            List unassignedGroupList = null;
            UserData targetUser = null;
            UserKey targetUserKey = null;
            
            // Retrieve the active users.
            Authenticator authenticator = this.authenticatorHome.create();
            Map effectiveUserMap = authenticator.loadActiveUsers( userContext );
            
            // Retrieve the key to use to determine the current active user.
            targetUserKey = this.getTargetUserKey( context );
            
            // Look up the target user, if a key was provided.
            if( targetUserKey != null )
            {
                // The lookup happens before the loop below, because the loop replaces each map
                // value with its wrapped bean.
                targetUser = (UserData) effectiveUserMap.get( targetUserKey );
            }

            // If the target user was not found, clear its key value.
            if( targetUser == null )
            {
                // An unknown or missing ID is treated like no ID, so the loop falls back to the
                // first user.
                targetUserKey = null;
            }
            
            List effectiveUserList = new ArrayList( effectiveUserMap.size() );
            int userIndex = 0;
            int targetUserIndex = 0;
            Iterator itrEffectiveUserEntries = effectiveUserMap.entrySet().iterator();
            
            // Wrap the user objects.
            while( itrEffectiveUserEntries.hasNext() )
            {
                Map.Entry userEntry = (Map.Entry) itrEffectiveUserEntries.next();
                UserKey userKey = (UserKey) userEntry.getKey();
                UserData userData = (UserData) userEntry.getValue();
                DynamicModelBean groupModel = new DynamicModelBean( userData, KEY_PROPERTY_SET );
                
                // This rewrites the loaded map in place, so the map model holds the same wrapped
                // beans as the list.
                userEntry.setValue( groupModel );
                effectiveUserList.add( groupModel );
                
                // If this is the target user, or no target user is known yet, use this user.
                if( targetUserKey == null ||  targetUserKey.equals( userKey ) )
                {
                    // Once a key is set, only an equal key matches. Without a requested user, the
                    // first entry in the map's iteration order becomes active.
                    targetUserKey = userKey;
                    targetUserIndex = userIndex;
                    descriptorMap.put( activeUserMapName, new Model( UserData.FACTORY, groupModel ) );
                }
                
                ++userIndex;
            }
            
            // If no user has been located, then the active user model is empty.
            if( targetUserKey == null )
            {
                // The loop reaches here with a null key only when no users were loaded. The list
                // then gets no selection and the active model wraps null.
                targetUserIndex = -1;
                descriptorMap.put( activeUserMapName, new Model( UserData.FACTORY, null ) );
            }
            
            // Instantiate the user map model with the wrapped values.
            descriptorMap.put( userMapModelName, new Model( UserData.FACTORY, effectiveUserMap ) );
            
            // Instantiate the user list model with the values in list format.
            SimpleListModel effectiveUserListModel = new SimpleListModel( effectiveUserList, targetUserIndex );
            descriptorMap.put( userListModelName, new Model( UserData.FACTORY, effectiveUserListModel ) );

            // Retrieve the available groups map.
            Authorizer authorizer = this.authorizerHome.create();
            Map assignedGroupMap = null;
            Map unassignedGroupMap = authorizer.loadActiveGroups( userContext );
            Iterator groupNameItr = null;
            
            // If the target user has been identified...
            if( targetUserKey != null )
            {
                // Assigned groups are loaded only for an identified user. Otherwise the assigned
                // list stays null.
                assignedGroupMap = authenticator.loadGroups( userContext, targetUserKey );
                assignedGroupList = new ArrayList( assignedGroupMap.size() );
                assignedGroupList.addAll( assignedGroupMap.values() );
                
                Collections.sort( assignedGroupList, groupNameComparator );
                
                // Remove assigned groups from the unassigned group list.
                groupNameItr = assignedGroupMap.keySet().iterator();
                
                while( groupNameItr.hasNext() )
                {
                    // Entries are removed by the assigned map's keys, so both maps must be keyed
                    // the same way for the lists to stay disjoint.
                    unassignedGroupMap.remove( groupNameItr.next() );
                }
            }
            
            unassignedGroupList = new ArrayList( unassignedGroupMap.size() );
            unassignedGroupList.addAll( unassignedGroupMap.values() );
            Collections.sort( unassignedGroupList, groupNameComparator );

            // These two model names are fixed rather than derived from the configured model name.
            descriptorMap.put( "AssignedGroupList", new Model( GroupData.FACTORY, assignedGroupList ) );
            descriptorMap.put( "UnassignedGroupList", new Model( GroupData.FACTORY, unassignedGroupList ) );
            
            modelDescriptor = new SimpleModelDescriptor( descriptorMap );
        }
        catch( Exception ex )
        {
            // Any failure, including a failure to parse the ID, surfaces as a ProcessingException.
            throw new ProcessingException( ex );
        }
        
        return modelDescriptor;
    }

    /**
     * Returns the target active user key, or null if one could not be created from the provided process context.
     * 
     * @param inProcessContext the processing context from which the target active user key is extracted if possible
     * 
     * @return a user key instance, or null if no key could be determined from the process context
     */
    private UserKey  getTargetUserKey( ProcessContext inProcessContext )
    {
        // If no attribute information has been specified, then no user key can be retrieved.
        if( this.userIDAttrScope == null )
        {
            // The constructor checks guarantee that a null scope also means no name and no
            // property are set.
            return null;
        }
        
        // Retrieve the user ID attribute value.
        Object targetUserKeyObj = inProcessContext.getAttribute( this.userIDAttrScope, this.userIDAttrName );
        
        // If a user key attribute property was specified, attempt to retrieve the property from the target user object.
        if( this.userIDAttrProp != null )
        {
            // The attribute may be a bean, in which case the ID is read from the configured
            // property.
            targetUserKeyObj = BeanUtilities.getProperty( targetUserKeyObj, this.userIDAttrProp );
        }
        
        // If the target user key object is null, then no user key is available.
        if( targetUserKeyObj == null )
        {
            return null;
        }

        // Construct a user key using a long value if a number.
        UserKey targetUserKey = null;
        
        if( targetUserKeyObj instanceof Number )
        {
            // Fractional numbers are truncated. For example, 12.7 gives user ID 12.
            long userID = ((Number) targetUserKeyObj).longValue();
            
            targetUserKey = new UserKey( userID );
        }
        else
        {
            // Determine if the value is an integer string which can be used to generate a user key.
            String userKeyStr = targetUserKeyObj.toString().trim();
            
            // Surrounding whitespace is ignored, so " 42 " gives 42. Text that is not an integer
            // yields no key instead of an error.
            if( INTEGER_PATTERN.matcher( userKeyStr ).matches() )
            {
                // Digit strings beyond the range of a long still match the pattern, but parseLong
                // throws a NumberFormatException for them.
                long userID = Long.parseLong( userKeyStr );
                
                targetUserKey = new UserKey( userID );
            }
        }

        return targetUserKey;
    }
}
