/*
 * Builds the models for a group-permission page: it loads the caller's active groups through an
 * Authorizer EJB, selects one group, and splits all privileges into those the group holds and
 * those it lacks. factoryPrepare must run once first to read the three required settings, and
 * factoryInitialize refuses to run before that. process resolves the user context from the request
 * subject and picks the group named by a request attribute, or else the first group. It returns a
 * descriptor holding the sorted AssignedRoles and UnAssignedRoles lists.
 */
package com.norvono.module.security.authorize;

import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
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
import com.norvono.module.security.authorize.ejb.Authorizer;
import com.norvono.module.security.permission.PermissionData;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;

public class GroupModelProcessor implements ModelProcessor, FactoryObject, Serializable {

    public static final String GROUP_MODEL_NAME_KEY = "GROUP_MODEL_NAME";  //$NON-NLS-1$
    public static final String GROUP_ID_SCOPE_NAME_KEY = "GROUP_ID_SCOPE_NAME";  //$NON-NLS-1$
    public static final String GROUP_ID_ATTRIBUTE_NAME_KEY = "GROUP_ID_ATTRIBUTE_NAME";  //$NON-NLS-1$
    /**
     * Names groupID as the key property of each DynamicModelBean that wraps a group.
     */
    private static final Set KEY_PROPERTY_SET = Collections.singleton("groupID");
    private boolean initialized = false;
    private String groupModelName = null;
    private String groupIDAttrScope = null;
    private String groupIDAttrName = null;
    private Authorizer.Home authHome = null;

    //
    // API Impl
    //

    public GroupModelProcessor() {
        // The home is built once per processor and is used to create a fresh Authorizer on every
        // process call.
        authHome = new Authorizer.Home();
    }

    /**
     * A second call throws AlreadyPreparedException. All three settings are required Strings. The
     * flag is set only after all three are read, so a read that throws leaves the object
     * unprepared and the call can be retried.
     */
    public List factoryPrepare(Map inSettings) throws AlreadyPreparedException {
        if (initialized) {
            throw new AlreadyPreparedException(
                    "This instance has already been prepared.  settings=[ "
                    + inSettings + " ]");
        }
        // Required
        groupModelName = (String) FactoryObjectUtilities.getValue(
                inSettings, GROUP_MODEL_NAME_KEY, true, String.class);
        // Required
        groupIDAttrScope = (String) FactoryObjectUtilities.getValue(
                inSettings, GROUP_ID_SCOPE_NAME_KEY, true, String.class);
        // Required
        groupIDAttrName = (String) FactoryObjectUtilities.getValue(
                inSettings, GROUP_ID_ATTRIBUTE_NAME_KEY, true, String.class);
        initialized = true;
        return Collections.EMPTY_LIST;
    }

    /**
     * Only checks that factoryPrepare has succeeded, throwing NeverPreparedException otherwise,
     * and then returns 0.
     */
    public int factoryInitialize() {
        if (!initialized) {
            throw new NeverPreparedException(
                    "The factory object settings have not yet been bound.");
        }
        return 0;
    }

    public ModelDescriptor process(ProcessContext inPageContext)
            throws ProcessingException {
        SimpleModelDescriptor simplemodeldescriptor = null;
        Map mapByName = new HashMap();
        String groupName = groupModelName;
        String groupNameList = groupModelName + "_List";
        String groupNameMap = groupModelName + "_Map";
        {
            try {
                UserContext userContext =
                        SecurityUtilities.getUserContext(inPageContext.getSubject());
               // Orders permissions by name, so both lists come out alphabetical. Every element
               // must be a PermissionData, or the cast fails.
               final Comparator comparator = new Comparator() {
                    public int compare(Object o1, Object o2) {
                        final PermissionData permissionData = (PermissionData) o1;
                        final PermissionData permissionData1 = (PermissionData) o2;
                        return permissionData.getPermissionName().
                                compareTo(permissionData1.getPermissionName());
                    }
                };
                List availablePermissions=null,assignedPermissions=null;
                String selectedGroupInt = null;
                            String selectedGroup = null;
                            GroupData group = null;
                Authorizer authorizer = authHome.create();
                // Groups are keyed by GroupKey. The loop below replaces each value in this map
                // with its DynamicModelBean wrapper.
                Map groupMap = authorizer.loadActiveGroups(userContext);

                GroupKey groupKey = getTargetGroupKey(inPageContext);
                if (groupKey != null) {
                    group = (GroupData) groupMap.get(groupKey);
                }
                // A requested ID that is not among the active groups is dropped, and the first
                // group is selected instead. For example, ID 7 missing from the map leaves
                // groupKey null.
                if(group==null){
                    groupKey=null;
                }
                List groupList = new ArrayList(groupMap.size());
                Iterator groupIter = groupMap.entrySet().iterator();

                int selectedIndex = 0;
                for (int i = 0; groupIter.hasNext(); ++i) {
                    Map.Entry groupEntry = (Map.Entry) groupIter.next();
                    GroupKey tmpGroupKey = (GroupKey) groupEntry.getKey();
                    GroupData tmpGroup = (GroupData) groupEntry.getValue();
                    DynamicModelBean dynamicmodelbean =
                            new DynamicModelBean(tmpGroup, KEY_PROPERTY_SET);
                    groupEntry.setValue(dynamicmodelbean);
                    groupList.add(dynamicmodelbean);
                    // While no key is set, the first entry claims the selection and fixes
                    // groupKey, so later entries match only if they are equal to it. With a
                    // requested key, only its entry matches, and selectedIndex becomes that
                    // entry's position.
                    if(groupKey==null||groupKey.equals(tmpGroupKey)){
                        groupKey=tmpGroupKey;
                        selectedIndex=i;
                        mapByName.put(groupName,new Model(GroupData.class,dynamicmodelbean));
                    }
                }
                // groupKey is still null here only when the group map is empty, so no group is
                // selected and the list index is -1.
                if(groupKey==null){
                    mapByName.put(groupName,new Model(GroupData.class,null));
                    selectedIndex=-1;
                }
                mapByName.put(groupNameMap,new Model(GroupData.class,groupMap));

                              SimpleListModel simplelistmodel = new SimpleListModel(groupList,selectedIndex);
                                mapByName.put(groupNameList,new Model(GroupData.class,simplelistmodel));
                // Unassigned privileges are all privileges minus the assigned ones, matched by map
                // key. When no group is selected, nothing is removed and assignedPermissions stays
                // null.
                Map availablePermissionMap = authorizer.loadAllPrivileges(userContext);
                if(groupKey!=null){
                    Map assignedPermissionMap = authorizer.loadPrivileges(userContext, groupKey);
                            assignedPermissions = new ArrayList(assignedPermissionMap.size());
                            assignedPermissions.addAll(assignedPermissionMap.values());
                            Collections.sort(assignedPermissions, comparator);
                            Iterator iterator2 = assignedPermissionMap.keySet().iterator();
                            do
                            {
                                if(!iterator2.hasNext())
                                    break;
                                Object permissionKey = iterator2.next();
                                availablePermissionMap.remove(permissionKey);
                            } while(true);
                }
                availablePermissions = new ArrayList(availablePermissionMap.size());
                availablePermissions.addAll(availablePermissionMap.values());
                Collections.sort(availablePermissions, comparator);
                Map tmpMap=new HashMap();
                // Only these two lists go into the returned descriptor. AssignedRoles holds null
                // when no group was selected.
                tmpMap.put("AssignedRoles",new Model(null,assignedPermissions));
                tmpMap.put("UnAssignedRoles",new Model(null,availablePermissions));
              simplemodeldescriptor = new SimpleModelDescriptor(tmpMap);
            } catch (javax.ejb.CreateException ce) {
                ce.printStackTrace();
            }
            catch (java.rmi.RemoteException re) {
                re.printStackTrace();
            }

        }
              return simplemodeldescriptor;
    }

    //
    // Helper Methods
    //

    private GroupKey
            getTargetGroupKey(
            ProcessContext inPageContext) {
        // Reads the requested group ID from the configured scope and attribute name.
        String groupIDStr =
                (String) inPageContext.getAttribute(groupIDAttrScope,
                        groupIDAttrName);
        GroupKey key = null;
        // A missing or empty attribute yields null, so process falls back to the first group. A
        // non-numeric value makes Long.parseLong throw NumberFormatException, which process does
        // not catch.
        if (groupIDStr != null && groupIDStr.length() != 0) {
            long groupID = Long.parseLong(groupIDStr);
            key = new GroupKey(groupID);
        }
        return key;
    }

}
