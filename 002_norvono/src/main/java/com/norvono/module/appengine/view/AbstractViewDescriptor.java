package com.norvono.module.appengine.view;

import com.norvono.core.util.AbstractFreezable;
import com.norvono.core.util.Freezable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**

Provides abstract support for keeping metadata about a view for an action processor for a web client.

@see com.norvono.module.appengine.view.ViewDescriptor

@see com.norvono.module.appengine.view.ViewProcessor

*/

public abstract class AbstractViewDescriptor extends AbstractFreezable implements ViewDescriptor, Freezable {
    /**

    Prefix used for resource bundle keys used for action labels when a label resource is not directly provided by the view metadata.  This prefix is followed by the unique action name.

    */
    public static final String LABEL_PREFIX = "action.label.";
    /**

    Prefix used for resource bundle keys used for action brief/short help strings when a help resource is not directly provided by the view metadata.  This prefix is followed by the unique action name.

    */
    public static final String HELP_PREFIX = "action.help.brief.";
    /**

    Prefix used for resource bundle keys used for action verbose/long help strings when a verbose help resource is not directly provided by the view metadata.  This prefix is followed by the unique action name.

    */
    public static final String VERBOSE_HELP_PREFIX = "action.help.verbose.";
    /**

    Prefix used for resource bundle keys used for action image path strings when an image path resource is not directly provided by the view metadata.  This prefix is followed by the unique action name.

    */
    public static final String IMAGE_PATH_PREFIX = "action.image.";

    /**
    The default bundle name.
    */
    private String defaultBundleName = null;
    /**
    The bundle names for each action set (key is the action set name and the value is the bundle name).
    */
    private Map actionSetBundleNames = null;
    /**
    A two dimensional map of action ids that maps to action label keys and action help keys.  The action set names map to a map with action names which map to a value object that has a reference to the label resource key and a reference to the help resource key.
    */
    private Map actionResourceKeys = null;
    /**
    The primary layout name for this view.
    */
    private String primaryLayoutName;
    /**
    The map of layout descriptors for this view -- with the key being the layout name and the value being the layout descriptor.
    */
    private Map layoutDescriptors = null;
    /**
    A map of parameters for this view descriptor which allows the view descriptor to hold custom information on behalf of the specific view processor implementation.
    */
    private Map parameters = null;


    /**

    Constructor for the view descriptor abstract class.

    */
    public AbstractViewDescriptor() {
        super(false);
    }


    // javadoc in super.
    public String getDefaultBundleName() {
        return defaultBundleName;
    }

    /**

    Sets the default bundle name for message keys that do not use a specific action set name.

    @param bundleName the default bundle name for this view.

    @throws FrozenObjectException if method is called after this object has been frozen

    @throws IllegalArgumentException if bundleName is null or an empty string

    */
    protected void setDefaultBundleName(String bundleName) throws IllegalStateException, IllegalArgumentException{
        assertNotFrozen();
        if(bundleName == null || bundleName.equals("")){
            throw new IllegalArgumentException("The default bundle name must not be empty/null: " + bundleName);
        }
        this.defaultBundleName = bundleName;
    }

    // javadoc in super.
    public String getActionSetBundleName(String actionSetName) {
        // Falls back to the default bundle name when there is no map or no entry for the set. This
        // is null until setDefaultBundleName is called, and assertValid requires it before
        // freezing.
        if(actionSetBundleNames == null){
            return getDefaultBundleName();
        }
        String bundleName = (String)actionSetBundleNames.get(actionSetName);
        if(bundleName == null){
            return getDefaultBundleName();
        }else{
            return bundleName;
        }
    }

    // javadoc in super.
    public Map getActionSetBundleNames() {
        if(actionSetBundleNames == null){
            // Before any bundle name is set, callers get the shared immutable empty map rather
            // than null.
            return Collections.EMPTY_MAP;
        }
        // When frozen, objectFrozen has already wrapped the map, so it is returned without another
        // wrapper.
        if(isFrozen()){
            return actionSetBundleNames;
        }else{
            return Collections.unmodifiableMap(actionSetBundleNames);
        }
    }

    /**

    Sets the action set bundle name for a specific action set.

    @param actionSetName the action set name.

    @param bundleName the bundle name for the specified action set.

    @throws FrozenObjectException if method is called after this object has been frozen

    @throws IllegalArgumentException if actionSetName or bundleName are null or an empty string

    */
    protected void setActionSetBundleName(String actionSetName, String bundleName) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if(actionSetName == null || actionSetName.equals("")){
            throw new IllegalArgumentException("The action set name must not be empty/null: " + actionSetName);
        }
        if(bundleName == null || bundleName.equals("")){
            throw new IllegalArgumentException("The bundle name must not be empty/null: " + bundleName + ", actionSetName=" + actionSetName);
        }
        // Created lazily, so getActionSetBundleName can treat a null map as "use the default for
        // every set".
        if(actionSetBundleNames == null){
            actionSetBundleNames = new HashMap();
        }
        actionSetBundleNames.put(actionSetName, bundleName);
    }

    /**

    Replaces the action set bundle name map for this view descriptor.

    @param actionSetBundleNames the new action set bundle names map.

    @throws FrozenObjectException if method is called after this object has been frozen

    @throws IllegalArgumentException if the specified bundle names map is null or contains a null or empty string action set names or null or empty string resource bundle names.

    */
    protected void setActionSetBundleNames(Map actionSetBundleNames) throws IllegalStateException, IllegalArgumentException{
        assertNotFrozen();
        if(actionSetBundleNames == null){
            throw new IllegalArgumentException("The bundle names map must not be null.");
        }
        // Null or empty names and bundle names are rejected, so a lookup never returns an empty
        // bundle name from this map.
        if(actionSetBundleNames.containsKey(null) || actionSetBundleNames.containsKey("") ||actionSetBundleNames.containsValue(null) || actionSetBundleNames.containsValue("")){
            throw new IllegalArgumentException("The bundle names map must not contain empty" + " string or null: " + actionSetBundleNames);
        }
        // The map is stored by reference. setActionSetBundleName later puts into it, so it must
        // accept additions.
        this.actionSetBundleNames = actionSetBundleNames;
    }


    /**

    Fetches the resource key record for the specified action, creating and adding a new record if none exists yet.

    @param actionSetName action set name that identifies the action set associated with the action for the resource keys.

    @param actionName action name for whose resource keys are being retrieved.

    @param create not used; a missing record is always created.

    @return the resource key record.

    @throws IllegalArgumentException if the action set name or the action name is null or empty

    */
    private ResourceKeyRecord getResourceKeyRecord(String actionSetName, String actionName, boolean create){
        // This is where the set-name and action-name checks for the label, help and image setters
        // happen. Those setters check their own key first, so when both are invalid, the key
        // message wins.
        if(actionSetName == null || actionSetName.equals("")){
            throw new IllegalArgumentException("The action set name must not be empty/null: " + actionSetName);
        }
        if(actionName == null || actionName.equals("")){
            throw new IllegalArgumentException("The action name must not be empty/null: " + actionName + ", actionSetName=" + actionSetName);
        }
        // Builds the two-level structure on demand: action set name, then action name, then one
        // record. A record made for one key type leaves the other keys null.
        if(actionResourceKeys == null){
            actionResourceKeys = new HashMap();
        }
        Map actionMap = (Map)actionResourceKeys.get(actionSetName);
        if(actionMap == null){
            actionMap = new HashMap();
            actionResourceKeys.put(actionSetName, actionMap);
        }
        ResourceKeyRecord record = (ResourceKeyRecord)actionMap.get(actionName);
        if(record == null){
            record = new ResourceKeyRecord();
            actionMap.put(actionName, record);
        }
        return record;
    }

    // javadoc in super.
    public String getActionLabelKey(String actionSetName, String actionName) {
        // The fallback key uses only the action name, so the same action name in different action
        // sets shares a default. For example, "save" gives "action.label.save". A null action name
        // gives "action.label.null".
        if(actionResourceKeys == null){
            return LABEL_PREFIX + actionName;
        }
        Map actionMap = (Map)actionResourceKeys.get(actionSetName);
        if(actionMap == null){
            return LABEL_PREFIX + actionName;
        }
        ResourceKeyRecord record = (ResourceKeyRecord)actionMap.get(actionName);
        // A record can exist with only help or image keys set, so a null label key still falls
        // back to the prefix form.
        if(record == null || record.labelKey == null){
            return LABEL_PREFIX + actionName;
        }else{
            return record.labelKey;
        }
    }

    /**

    Sets the action label key for a specific action within the specified action set.

    @param actionSetName the action set name where the action is located.

    @param actionName the action name for which the label key is being set for.

    @param labelKey the label key for the specified action.

    @throws FrozenObjectException if method is called after this object has been frozen

    @throws IllegalArgumentException if the actionSetName is empty or null, or if the actionName is empty or null.

    @throws IllegalArgumentException if the label key is empty or null

    */
    protected void setActionLabelKey(String actionSetName, String actionName, String labelKey) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if(labelKey == null || labelKey.equals("")){
            throw new IllegalArgumentException("The label key must not be empty/null: " + labelKey + ", actionSetName=" + actionSetName + ", actionName=" + actionName);
        }
        ResourceKeyRecord record = getResourceKeyRecord(actionSetName, actionName, true);
        record.labelKey = labelKey;
    }

    // javadoc in super.
    public String getActionHelpKey(String actionSetName, String actionName, boolean verbose){
        // For action "save", the verbose fallback is "action.help.verbose.save" and the brief
        // fallback is "action.help.brief.save".
        String prefix;
        if(verbose){
            prefix = VERBOSE_HELP_PREFIX;
        }else{
            prefix = HELP_PREFIX;
        }
        if(actionResourceKeys == null){
            return prefix + actionName;
        }
        Map actionMap = (Map)actionResourceKeys.get(actionSetName);
        if(actionMap == null){
            return prefix + actionName;
        }
        ResourceKeyRecord record = (ResourceKeyRecord)actionMap.get(actionName);
        if(record == null){
            return prefix + actionName;
        }
        // Despite its name, this variable holds the brief key when verbose is false.
        String longHelpKey;
        if(verbose){
            longHelpKey = record.longHelpKey;
        }else{
            longHelpKey = record.helpKey;
        }
        // The brief and verbose keys fall back independently. Setting one does not provide the
        // other.
        if(longHelpKey == null){
            return prefix + actionName;
        }else{
            return longHelpKey;
        }
    }

    /**

    Sets the action help key for a specific action within the specified action set.

    @param actionSetName the action set name where the action is located.

    @param actionName the action name for which the help key is being set for.

    @param longHelpKey the help key for the specified action.

    @param verbose if true, the long or verbose help key will be set, if false, the brief or short help key will be set.

    @throws FrozenObjectException if method is called after this object has been frozen

    @throws IllegalArgumentException if the actionSetName is empty or null, if the actionName is empty or null, or if the longHelpKey is empty or null

    */
    protected void setActionHelpKey(String actionSetName, String actionName, String longHelpKey, boolean verbose) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if(longHelpKey == null || longHelpKey.equals("")){
            throw new IllegalArgumentException("The help key must not be empty/null: " + longHelpKey + ", actionSetName=" + actionSetName + ", actionName=" + actionName);
        }
        ResourceKeyRecord record = getResourceKeyRecord(actionSetName, actionName, true);
        // The same record holds both help keys, and the flag selects which field is overwritten.
        if(verbose){
            record.longHelpKey = longHelpKey;
        }else{
            record.helpKey = longHelpKey;
        }
    }

    // javadoc in super.
    public String getActionImagePathKey(String actionSetName, String actionName) {
        // For action "save", the fallback is "action.image.save".
        if(actionResourceKeys == null){
            return IMAGE_PATH_PREFIX + actionName;
        }
        Map actionMap = (Map)actionResourceKeys.get(actionSetName);
        if(actionMap == null){
            return IMAGE_PATH_PREFIX + actionName;
        }
        ResourceKeyRecord record = (ResourceKeyRecord)actionMap.get(actionName);
        if(record == null || record.imagePathKey == null){
            return IMAGE_PATH_PREFIX + actionName;
        }else{
            return record.imagePathKey;
        }
    }

    /**

    Sets the action image path key for a specific action within the specified action set.

    @param actionSetName the action set name where the action is located.

    @param actionName the action name for which the image path key is being set for.

    @param imagePathKey the image path key for the specified action.

    @throws FrozenObjectException if method is called after this object has been frozen

    @throws IllegalArgumentException if the actionSetName is empty or null, if the actionName is empty or null, or if the imagePathKey is empty or null

    */
    protected void setActionImagePathKey(String actionSetName, String actionName, String imagePathKey) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if(imagePathKey == null || imagePathKey.equals("")){
            throw new IllegalArgumentException("The image path key must not be empty/null: " + imagePathKey + ", actionSetName=" + actionSetName + ", actionName=" + actionName);
        }
        ResourceKeyRecord record = getResourceKeyRecord(actionSetName, actionName, true);
        record.imagePathKey = imagePathKey;
    }


    /**

    {@inheritDoc}

    */
    public LayoutDescriptor getPrimaryLayoutDescriptor() {
        // Returns null when there are no layouts or no primary name. Null layout names are
        // rejected by the setters, so get(null) finds nothing.
        if(layoutDescriptors == null){
            return null;
        }
        return (LayoutDescriptor)layoutDescriptors.get(primaryLayoutName);
    }

    /**

    Use this method to set which layout for this view is to be the primary layout.

    @param primaryLayoutName use this to set the primary layout for this view.  If you are not going to set this value, then you can pass null as the parameter value.

    @throws FrozenObjectException if method is called after this object has been frozen

    @throws IllegalArgumentException if the primary layout name is an empty string.

    */
    protected void setPrimaryLayoutDescriptorName(String primaryLayoutName) {
        assertNotFrozen();
        // Null means no primary layout. Only the empty string is rejected here.
        if(primaryLayoutName != null){
            if(primaryLayoutName.equals("")){
                throw new IllegalArgumentException("The primary layout name must not be empty.");
            }
        }
        // The name is not checked against the layouts here, because layouts may be added later.
        // assertValid checks it before freezing.
        this.primaryLayoutName = primaryLayoutName;
    }

    /**

    {@inheritDoc}

    */
    public LayoutDescriptor getLayoutDescriptor(String name){
        if(layoutDescriptors == null){
            return null;
        }
        return (LayoutDescriptor)layoutDescriptors.get(name);
    }

    /**

    Adds a layout descriptor to this view descriptor with the specified name.  If the specified name already exists, then the new layout descriptor will take the place of the current layout descriptor.

    @param name name of the layout descriptor.

    @param layoutDescriptor the layout descriptor to keep within this view descriptor.

    @throws FrozenObjectException if method is called after this object has been frozen

    @throws IllegalArgumentException if the name or layout descriptor are null, or if the name is an empty string.

    */
    protected void setLayoutDescriptor(String name, LayoutDescriptor layoutDescriptor) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if(name == null || name.equals("")){
            throw new IllegalArgumentException("The layout name must not be empty/null: " + name);
        }
        if(layoutDescriptor == null){
            throw new IllegalArgumentException("The layout descriptor must not be null: name=" + name);
        }
        if(layoutDescriptors == null){
            layoutDescriptors = new HashMap();
        }
        // A layout already stored under the same name is replaced.
        layoutDescriptors.put(name, layoutDescriptor);
    }

    /**

    Replaces the layout descriptors map for this view descriptor.

    @param layoutDescriptors the new layout descriptors map.

    @throws IllegalArgumentException if the specified layout descriptors map is null or contains a null or empty string layout names or null layout descriptors.

    @throws FrozenObjectException if method is called after this object has been frozen.

    */
    protected void setLayoutDescriptors(Map layoutDescriptors) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if(layoutDescriptors == null){
            throw new IllegalArgumentException("The layout descriptor map must not be null.");
        }
        // Null descriptors are rejected, so getLayoutDescriptor returning null always means the
        // name is absent.
        if(layoutDescriptors.containsKey(null) || layoutDescriptors.containsKey("") ||layoutDescriptors.containsValue(null)){
            throw new IllegalArgumentException("The layout descriptor map must not contain empty" + " string or null: " + layoutDescriptors);
        }
        this.layoutDescriptors = layoutDescriptors;
    }

    // javadoc in super.
    public Set getLayoutDescriptorNames() {
        if(layoutDescriptors == null){
            return Collections.EMPTY_SET;
        }
        // When frozen, the map was already wrapped in objectFrozen, and its key set cannot be
        // changed either.
        if(isFrozen()){
            return layoutDescriptors.keySet();
        }else{
            return Collections.unmodifiableSet(layoutDescriptors.keySet());
        }
    }

    // javadoc in super.
    public Map getLayoutDescriptors(){
        if(layoutDescriptors == null){
            return Collections.EMPTY_MAP;
        }
        if(isFrozen()){
            return layoutDescriptors;
        }else{
            return Collections.unmodifiableMap(layoutDescriptors);
        }
    }


    // javadoc in super.
    public Object getParameter(String name) {
        if (parameters == null) {
            return null;
        } else {
            return parameters.get(name);
        }
    }

    /**

    Sets a parameter value for this view descriptor.

    @param name the parameter name for the parameter.

    @param value the parameter value to be set for the parameter name.

    @throws IllegalArgumentException if name is null or an empty string.

    @throws IllegalStateException if method is called after the object has been frozen

    */
    protected void setParameter(String name, Object value) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if (name == null || name.equals("")) {
            throw new IllegalArgumentException("The parameter name must not be empty/null: " + name);
        }
        if (parameters == null) {
            parameters = new HashMap();
        }
        // A null value is allowed. getParameter then returns null, just as it does for an unknown
        // name.
        parameters.put(name, value);
    }

    /**

    Replaces the parameters map for this view descriptor.

    @param parameters the new parameters map.

    @throws IllegalArgumentException if the specified parameters map is null or contains null or empty string parameter names.

    @throws IllegalStateException if method is called after the object has been frozen

    */
    protected void setParameters(Map parameters) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if (parameters == null) {
            throw new IllegalArgumentException("The page parameters map must not be null.");
        }
        // Only the names are checked, so null values are allowed here too.
        if (parameters.containsKey(null) || parameters.containsKey("")) {
            throw new IllegalArgumentException("The parameters map must not contain parameter" + " names that are empty string or null: " + parameters);
        }
        this.parameters = parameters;
    }

    // javadoc in super.
    public Set getParameterNames() {
        if (parameters == null) {
            return Collections.EMPTY_SET;
        }
        if (isFrozen()) {
            return parameters.keySet();
        } else {
            return Collections.unmodifiableSet(parameters.keySet());
        }
    }

    // javadoc in super.
    public Map getParameters() {
        if (parameters == null) {
            return Collections.EMPTY_MAP;
        }
        if (isFrozen()) {
            return parameters;
        } else {
            return Collections.unmodifiableMap(parameters);
        }
    }


    /**

    Asserts that the configuration of this object is valid.

    @throw IllegalStateException if this object is not completely or properly configured.

    */
    protected void assertValid() throws IllegalStateException {
        // Every bundle lookup ends at the default bundle name, so it must be set before freezing.
        if(defaultBundleName == null || defaultBundleName.equals("")){
            throw new IllegalStateException("The default bundle name must be set before freezing.");
        }
        // A primary name that is set must name a stored layout. Otherwise
        // getPrimaryLayoutDescriptor would return null after freezing.
        if(primaryLayoutName != null && (layoutDescriptors == null || !layoutDescriptors.containsKey(primaryLayoutName))){
            throw new IllegalStateException("The primary layout name isn't a valid layout name: " + primaryLayoutName);
        }
        // Validation also freezes every Freezable layout descriptor, so these are frozen before
        // this object. Descriptors that are not Freezable are left as they are.
        if(layoutDescriptors != null){
            for(Object layoutDescriptor : layoutDescriptors.values()){
                if(layoutDescriptor instanceof Freezable){
                    ((Freezable)layoutDescriptor).freeze();
                }
            }
        }
        // This class's checks and layout freezing run before the superclass's validation.
        super.assertValid();
    }


    /**

    Responds to the object being frozen.  This implementation replaces the bundle name, layout descriptor and parameter maps with unmodifiable views and then calls the super.objectFrozen.

    */
    protected void objectFrozen(){
        // Wrapping here lets the frozen branches of the getters return these fields directly.
        if(actionSetBundleNames != null){
            actionSetBundleNames = Collections.unmodifiableMap(actionSetBundleNames);
        }
        if(layoutDescriptors != null){
            layoutDescriptors = Collections.unmodifiableMap(layoutDescriptors);
        }
        if(parameters != null){
            parameters = Collections.unmodifiableMap(parameters);
        }
        super.objectFrozen();
    }


    /**

    Holds the resource keys of a single action.

    */
    private static class ResourceKeyRecord{
        /**

        The label resource key.

        */
        public String labelKey = null;
        /**

        The help resource key.

        */
        public String helpKey = null;
        /**

        The long help resource key.

        */
        public String longHelpKey = null;
        /**

        The image path resource key.

        */
        public String imagePathKey = null;
    }
}
