package com.norvono.module.appengine.view.www;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.module.appengine.view.AbstractViewDescriptor;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of the factory object ready web view descriptor interface.
 * This implementation of the descriptor is set up to accept action display details
 * and layout descriptor lists. The renderer URL is also required but no defaults
 * are set for these parameters. The descriptors defaults are set using the string
 * literals for the settings keys:
 * <ul>
 * <li><i>ACTION_SET_BUNDLE_NAMES</i> - {@link FactoryWebViewDescriptor#ACTION_SET_BUNDLE_NAMES_KEY}</li>
 * <li><i>PRIMARY_LAYOUT_NAME</i> - {@link FactoryWebViewDescriptor#PRIMARY_LAYOUT_NAME_KEY}</li>
 * <li><i>LAYOUT_DESCRIPTORS</i> - {@link FactoryWebViewDescriptor#LAYOUT_DESCRIPTORS_KEY}</li>
 * <li><i>PARAMETERS</i> - {@link FactoryWebViewDescriptor#PARAMETERS_KEY}</li>
 * <li><i>PAGE_RENDERER_URL</i> - {@link FactoryWebViewDescriptor#PAGE_RENDERER_URL_KEY}</li>
 * <li><i>ACTION_LABEL_&lt;actionName&gt;</i> - {@link FactoryWebViewDescriptor#ACTION_LABEL_KEY_PREFIX}</li>
 * <li><i>ACTION_HELP_&lt;actionName&gt;</i> - {@link FactoryWebViewDescriptor#ACTION_HELP_KEY_PREFIX}</li>
 * <li><i>ACTION_VERBOSE_HELP_&lt;actionName&gt;</i> - {@link FactoryWebViewDescriptor#ACTION_VERBOSE_HELP_KEY_PREFIX}</li>
 * <li><i>ACTION_IMAGE_PATHS_&lt;actionName&gt;</i> - {@link FactoryWebViewDescriptor#ACTION_IMAGE_PATHS_KEY_PREFIX}</li>
 * </ul>
 */
public class FactoryWebViewDescriptor extends AbstractViewDescriptor implements WebViewDescriptor, FactoryObject {
    /**
     * Key for the name of the default bundle used to resolve label and help keys.
     */
    public static final String DEFAULT_BUNDLE_NAME_KEY = "DEFAULT_BUNDLE_NAME";

    /**
     * Key for the set of bundle names to be used for different action sets.
     */
    public static final String ACTION_SET_BUNDLE_NAMES_KEY = "ACTION_SET_BUNDLE_NAMES";

    /**
     * Key for the name of the primary layout that should be used by this view.
     */
    public static final String PRIMARY_LAYOUT_NAME_KEY = "PRIMARY_LAYOUT_NAME";

    /**
     * Key for the set of layout descriptors to be attached to this web view.
     */
    public static final String LAYOUT_DESCRIPTORS_KEY = "LAYOUT_DESCRIPTORS";

    /**
     * Key for the map of configuration parameters to be associated with this web view.
     */
    public static final String PARAMETERS_KEY = "PARAMETERS";

    /**
     * Key for the path to the web page renderer.
     */
    public static final String PAGE_RENDERER_URL_KEY = "PAGE_RENDERER_URL";

    /**
     * Environment key prefix for action label keys.
     */
    public static final String ACTION_LABEL_KEY_PREFIX = "ACTION_LABEL_";

    /**
     * Environment key prefix for short help keys for actions.
     */
    public static final String ACTION_HELP_KEY_PREFIX = "ACTION_HELP_";

    /**
     * Environment key prefix for verbose help keys for actions.
     */
    public static final String ACTION_VERBOSE_HELP_KEY_PREFIX = "ACTION_VERBOSE_HELP_";

    /**
     * Environment key prefix for image path keys for actions.
     */
    public static final String ACTION_IMAGE_PATHS_KEY_PREFIX = "ACTION_IMAGE_PATHS_";

    /**
     * Flag indicating whether the object has been prepared or not.
     */
    private boolean prepared;

    /**
     * Flag indicating whether the object has been initialized or not.
     */
    private boolean initialized;

    /**
     * The settings map for the view descriptor.  This is cleared on initialization.
     */
    private transient Map settings;

    /**
     * The path to the web page renderer.
     */
    private String pageRendererURL;

    /**
     * Create a new empty descriptor.  Defaults will not be set automatically.
     */
    public FactoryWebViewDescriptor() {
        //Initialize super
        super();

        //Set parameters
        this.prepared = false;
        // The lifecycle is factoryPrepare() followed by factoryInitialize(). Each flag is set only
        // after its step finishes without throwing.
        this.initialized = false;
        this.pageRendererURL = null;
    }//end constructor()

    /**
     * Prepare the object with the specified environment.  Specific
     * settings are defined using the following keys:
     * <ul>
     * <li>{@link FactoryWebViewDescriptor#DEFAULT_BUNDLE_NAME_KEY}</li>
     * <li>{@link FactoryWebViewDescriptor#ACTION_SET_BUNDLE_NAMES_KEY}</li>
     * <li>{@link FactoryWebViewDescriptor#PRIMARY_LAYOUT_NAME_KEY}</li>
     * <li>{@link FactoryWebViewDescriptor#LAYOUT_DESCRIPTORS_KEY}</li>
     * <li>{@link FactoryWebViewDescriptor#PARAMETERS_KEY}</li>
     * <li>{@link FactoryWebViewDescriptor#PAGE_RENDERER_URL_KEY}</li>
     * <li>{@link FactoryWebViewDescriptor#ACTION_LABEL_KEY_PREFIX}&lt;actionName&gt;</li>
     * <li>{@link FactoryWebViewDescriptor#ACTION_HELP_KEY_PREFIX}&lt;actionName&gt;</li>
     * <li>{@link FactoryWebViewDescriptor#ACTION_VERBOSE_HELP_KEY_PREFIX}&lt;actionName&gt;</li>
     * <li>{@link FactoryWebViewDescriptor#ACTION_IMAGE_PATHS_KEY_PREFIX}&lt;actionName&gt;</li>
     * </ul>
     * @param settings A map containing the environment/settings for
     *     the object.
     *     <ul>
     *     <li><i>DEFAULT_BUNDLE_NAME</i> - String - Optional.  The name of the default
     *         bundle to be used for resolving label and help keys.</li>
     *     <li><i>ACTION_SET_BUNDLE_NAMES</i> - Map - Optional.  A set
     *         of bundle names representing different action sets, indexed by the name of the
     *         action set, for which they are preferred.</li>
     *     <li><i>PRIMARY_LAYOUT_NAME</i> - String - Optional.  The name of the primary
     *         layout descriptor to be used by views based on this descriptor.</li>
     *     <li><i>LAYOUT_DESCRIPTORS</i> - Map&lt;String,FactoryObjectLink&gt; - Optional.  The
     *         layout descriptors associated with this web view.</li>
     *     <li><i>PARAMETERS</i> - Map&lt;String,?&gt; - Optional.  The map of view
     *         specific parameters associated with this web view.</li>
     *     <li><i>PAGE_RENDERER_URL</i> - String - Required.  The path to the view's page
     *         renderer.</li>
     *     <li><i>ACTION_LABEL_?</i> - Map&lt;String,String&gt; - Optional.  Remove the action label prefix
     *         (see {@link FactoryWebViewDescriptor#ACTION_LABEL_KEY_PREFIX}) from the
     *         specific setting key to get the name of the action associated to the
     *         label keys.</li>
     *     <li><i>ACTION_HELP_?</i> - Map&lt;String,String&gt; - Optional.  Remove the action short help prefix
     *         (see {@link FactoryWebViewDescriptor#ACTION_HELP_KEY_PREFIX}) from the
     *         specific setting key to get the name of the action associated to the action's
     *         short help keys.</li>
     *     <li><i>ACTION_VERBOSE_HELP_?</i> - Map&lt;String,String&gt; - Optional.  Remove the action verbose help
     *         prefix (see {@link FactoryWebViewDescriptor#ACTION_VERBOSE_HELP_KEY_PREFIX}) from
     *         the specific setting key to get the name of the action associated to the action's
     *         verbose help keys.</li>
     *     <li><i>ACTION_IMAGE_PATHS_?</i> - Map&lt;String,String&gt; - Optional.  Remove the image
     *         paths prefix (see {@link FactoryWebViewDescriptor#ACTION_IMAGE_PATHS_KEY_PREFIX}) from
     *         the specific setting key to get the name of the action associated to the set of
     *         image paths.</li>
     *     </ul>
     * @return Possible re-initialization dependencies.
     * @throws NullPointerException The settings are null.
     * @throws AlreadyPreparedException The object is already prepared... you would have to re-create it.
     * @throws AlreadyInitializedException The object is already initialized.
     * @throws IllegalSettingsException The settings/environment contain illegal values or is missing needed
     *     values.
     * @see FactoryWebViewDescriptor
     */
    public List factoryPrepare(Map settings) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException {
        //Local variables
        LinkedList reinitList;//Links to re-initialize on completion.
        Object tmp; //Temporary method result
        boolean imageFlag, helpFlag, verboseHelpFlag;
        String key, keyPrefix, name; //Settings key information

        //Make sure not prepared
        if(this.prepared) throw(new AlreadyPreparedException("The settings have already been bound."));

        //Save settings
        tmp = null;
        // Collects the links found under LAYOUT_DESCRIPTORS and PARAMETERS. It is returned to the
        // caller as the re-initialization dependencies.
        reinitList = new LinkedList();
        // A null settings map fails at the first get() with NullPointerException, as documented.
        // Any ClassCastException in this block becomes IllegalSettingsException, whose message
        // shows tmp, the value last read into it. Setters that ran before a failure keep their
        // effect, but prepared stays false.
        try {
            //Retrieve default bundle name
            if((tmp = settings.get(DEFAULT_BUNDLE_NAME_KEY)) != null) {
                setDefaultBundleName((String)tmp);
            }//end if

            //Retrieve action set bundle names
            if((tmp = settings.get(ACTION_SET_BUNDLE_NAMES_KEY)) != null) {
                setActionSetBundleNames((Map)tmp);
            }//end if

            //Retrieve primary layout name
            if((tmp = settings.get(PRIMARY_LAYOUT_NAME_KEY)) != null) {
                setPrimaryLayoutDescriptorName((String)tmp);
            }//end if

            //Save list of layout descriptor links
            tmp = settings.get(LAYOUT_DESCRIPTORS_KEY);
            // Layout descriptors are declared with String keys and FactoryObjectLink values. The
            // links are only recorded here and are resolved in factoryInitialize().
            FactoryObjectUtilities.discoverLinks(reinitList, LAYOUT_DESCRIPTORS_KEY, (Map)tmp, true, false, false, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$norvono$core$factory$FactoryObjectLink != null ? class$com$norvono$core$factory$FactoryObjectLink : (class$com$norvono$core$factory$FactoryObjectLink = class$("com.norvono.core.factory.FactoryObjectLink")));

            //Save list of parameter links
            tmp = settings.get(PARAMETERS_KEY);
            // Parameters go into the same reinitList, with String keys but no value class given.
            FactoryObjectUtilities.discoverLinks(reinitList, PARAMETERS_KEY, (Map)tmp, true, false, true, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), null);

            //Save all action display details
            for(Iterator i = settings.entrySet().iterator(); i.hasNext(); ) {
                //Local variables
                Map tmpMap;
                Map.Entry tmpEntry;

                //Reset local variables
                tmpMap = null;
                name = "";

                //Get entry information
                tmpEntry = (Map.Entry)i.next();
                // A key that is not a String throws ClassCastException, which is reported as
                // illegal settings.
                key = (String)tmpEntry.getKey();

                //Determine action key type
                keyPrefix = null;
                imageFlag = false;
                helpFlag = false;
                verboseHelpFlag = false;
                // None of the four prefixes starts with another, so at most one branch matches.
                // Keys with none of them, such as PAGE_RENDERER_URL, are skipped by the continue.
                if(key.startsWith(ACTION_LABEL_KEY_PREFIX)) {
                    keyPrefix = ACTION_LABEL_KEY_PREFIX;
                } else if(key.startsWith(ACTION_HELP_KEY_PREFIX)) {
                    keyPrefix = ACTION_HELP_KEY_PREFIX;
                    helpFlag = true;
                } else if(key.startsWith(ACTION_VERBOSE_HELP_KEY_PREFIX)) {
                    keyPrefix = ACTION_VERBOSE_HELP_KEY_PREFIX;
                    helpFlag = true;
                    verboseHelpFlag = true;
                } else if(key.startsWith(ACTION_IMAGE_PATHS_KEY_PREFIX)) {
                    keyPrefix = ACTION_IMAGE_PATHS_KEY_PREFIX;
                    imageFlag = true;
                }//end else if
                if(keyPrefix == null) continue;

                //Retrieve action settings
                tmpMap = (Map)tmpEntry.getValue();

                //Find action name
                name = "";
                // The action name is the remainder after the prefix: "ACTION_LABEL_save" gives
                // "save", and a bare "ACTION_LABEL_" gives "". A null value under an action key
                // throws NullPointerException at entrySet(), which the catch below does not
                // convert.
                if(keyPrefix.length() < key.length()) {
                    name = key.substring(keyPrefix.length());
                }//end if

                //Set action display details
                for(Iterator j = tmpMap.entrySet().iterator(); j.hasNext(); ) {
                    //Local variables
                    Map.Entry specificEntry;
                    String specificKey;
                    String value;

                    //Get specific entry information
                    specificEntry = (Map.Entry)j.next();
                    specificKey = (String)specificEntry.getKey();
                    // Both the inner keys and the inner values must be Strings.
                    value = (String)specificEntry.getValue();

                    //Save based on type
                    if(imageFlag) {
                        // Image paths are checked first and labels are the case with no flag set.
                        // Both help prefixes go to setActionHelpKey(), and verboseHelpFlag tells
                        // them apart.
                        setActionImagePathKey(name, specificKey, value);
                    } else if(!helpFlag) {
                        setActionLabelKey(name, specificKey, value);
                    } else {
                        setActionHelpKey(name, specificKey, value, verboseHelpFlag);
                    }//end else
                }//end for j
            }//end for i

            //Retrieve page renderer URL
            if((tmp = settings.get(PAGE_RENDERER_URL_KEY)) == null) {
                // The renderer URL is the only required setting. It is checked after all optional
                // ones, so those have already been applied when it is missing.
                throw(new IllegalSettingsException("The URL of the page renderer must be specified."));
            } else {
                // The value is assigned directly, without setPageRendererURL(), so an empty string
                // passes here. assertValid() rejects it.
                this.pageRendererURL = (String)tmp;
            }//end else

            //Save settings for later
            this.settings = settings;
        } catch(ClassCastException e) {
            // tmp can be null here, for example when a cast fails on an action-map entry, so its
            // class is printed only when tmp is non-null.
            throw(new IllegalSettingsException(new StringBuffer().append("At least one of the initialization settings is of the wrong type: ").append(tmp).append(", class=").append(tmp == null ? null : tmp.getClass()).toString()));
        }//end catch

        //Save prepared state
        this.prepared = true;

        //Return re-initialization list
        return(reinitList);
    }//end factoryPrepare()

    /**
     * Initialize the object by resolving the layout descriptors and
     * parameters, then freeze the descriptor.
     * @return Always 0.
     * @throws NeverPreparedException The object has never been prepared.
     * @throws AlreadyInitializedException The object is already initialized.
     * @throws IllegalSettingsException The settings/environment contain illegal values or is missing needed
     *     values.
     */
    public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
        //Local variables
        Object tmp; //Temporary method result

        //Make sure prepared
        if(!this.prepared) throw(new NeverPreparedException("The factory object settings have not yet been bound."));

        //Return immediately if already initialized.
        if(this.initialized) return(0);

        //Save settings
        tmp = null;
        // Calling this before factoryPrepare() throws. A repeated call after success returns 0 and
        // does nothing.
        try {
            //Retrieve layout descriptors
            tmp = this.settings.get(LAYOUT_DESCRIPTORS_KEY);
            if(tmp == null) {
                // An absent key yields an empty map, so the descriptors and parameters are never
                // left null.
                setLayoutDescriptors(Collections.EMPTY_MAP);
            } else {
                // Resolves the links recorded during preparation into LayoutDescriptor values
                // keyed by String.
                setLayoutDescriptors(FactoryObjectUtilities.resolveMap((Map)tmp, LAYOUT_DESCRIPTORS_KEY, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$norvono$module$appengine$view$LayoutDescriptor != null ? class$com$norvono$module$appengine$view$LayoutDescriptor : (class$com$norvono$module$appengine$view$LayoutDescriptor = class$("com.norvono.module.appengine.view.LayoutDescriptor"))));
            }//end if

            //Retrieve parameters
            tmp = this.settings.get(PARAMETERS_KEY);
            if(tmp == null) {
                setParameters(Collections.EMPTY_MAP);
            } else {
                setParameters(FactoryObjectUtilities.resolveMap((Map)tmp, PARAMETERS_KEY, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), null));
            }//end if
        } catch(ClassCastException e) {
            // tmp is non-null here, because the null case takes the branch with no cast.
            throw(new IllegalSettingsException(new StringBuffer().append("At least one of the initialization settings is of the wrong type: ").append(tmp).append(", class=").append(tmp.getClass()).toString()));
        }//end catch

        //Freeze descriptor
        freeze();

        //Clear settings and save initialized state
        this.settings = null;
        // freeze() runs before these lines. If it throws, initialized stays false and the settings
        // are kept, so initialization can be attempted again. Afterwards the settings map is
        // dropped, and the field is transient.
        this.initialized = true;

        // The return value is always 0.
        return(0);
    }//end factoryInitialize()

    /**
     * Get the path to the web view's page renderer.
     * @return The page renderer's URL.
     * @see WebViewDescriptor#getPageRendererURL()
     */
    public String getPageRendererURL() {
        // This is null until factoryPrepare() succeeds or a subclass sets it.
        return(this.pageRendererURL);
    }//end getPageRendererURL()

    /**
     * Set the path to the web view's page renderer.
     * @param pageRendererURL The page renderer's URL.  Must not be empty,
     *     but other sanity checks will not be performed.
     * @throws IllegalArgumentException The page renderer's URL is empty/null.
     * @throws IllegalStateException This descriptor has been frozen already.
     * @see FactoryWebViewDescriptor#getPageRendererURL()
     * @see WebViewDescriptor#getPageRendererURL()
     */
    protected void setPageRendererURL(String pageRendererURL) throws IllegalStateException, IllegalArgumentException {
        //Assure not frozen
        assertNotFrozen();

        //Save page renderer URL
        if((pageRendererURL == null) || pageRendererURL.equals("")) {
            // Both null and "" are rejected. The frozen check runs first, so a frozen descriptor
            // throws IllegalStateException even for bad input.
            throw(new IllegalArgumentException(new StringBuffer().append("The web page renderer's URL must not be empty/null: ").append(pageRendererURL).toString()));
        } else {
            this.pageRendererURL = pageRendererURL;
        }//end else
    }//end setPageRendererURL()

    /**
     * Assert that this descriptor is valid and ready to be frozen.
     * @throws IllegalStateException The descriptor is not ready to be
     *     frozen.
     */
    protected void assertValid() throws IllegalStateException {
        //Make sure the page renderer URL is set
        if((this.pageRendererURL == null) || this.pageRendererURL.equals("")) {
            // This descriptor's own check runs before the inherited checks.
            throw(new IllegalStateException("The web page renderer's URL must be set before freezing."));
        }//end if

        //Run standard tests
        super.assertValid();
    }//end assertValid()


    // Loads a class by name for the cached class literal fields below.
    static Class class$(String name) {
        try {
            // Loads the class on first use for the cached static fields below. A missing class
            // becomes NoClassDefFoundError with the cause attached.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
    /**
     * This is null until first use. A concurrent first use may load the class twice, but both
     * loads return the same Class.
     */
    static Class class$java$lang$String;
    
    static Class class$com$norvono$core$factory$FactoryObjectLink;
    
    static Class class$com$norvono$module$appengine$view$LayoutDescriptor;
}
