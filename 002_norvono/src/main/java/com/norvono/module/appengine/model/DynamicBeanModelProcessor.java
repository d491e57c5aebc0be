package com.norvono.module.appengine.model;

import com.norvono.core.CoreUtilities;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.DynamicBeanType;
import com.norvono.core.beans.TypedDynamicBean;
import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.ejb.EJBUtilities;
import com.norvono.core.security.SecurityUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.core.time.TimeUtilities;
import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.ProcessContextAccessor;
import com.norvono.module.appengine.model.ejb.DynamicBeanManager;
import com.norvono.module.appengine.page.ProcessingException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/** A base class that provides functionality for processing models that pull
 * their data from the dynamic bean subsystem.
 */
public class DynamicBeanModelProcessor
implements ModelProcessor
{
    public static final String LIST_MODEL_SUFFIX = "_List";
    public static final String MAP_MODEL_SUFFIX = "_Map";
    /**
     * Matches a whole string of digits with an optional leading minus: "-12" matches, "+12" and
     * "1.0" do not. A matching string too large for a long makes Long.valueOf throw
     * NumberFormatException.
     */
    private static final Pattern INTEGER_PATTERN = Pattern.compile("-?\\d+");
    
    /**
     * The reads use the class-qualified name because the field is declared near the end of the
     * class; an unqualified read in this initializer would be an illegal forward reference. That
     * field has no initializer of its own, so the value assigned here is kept.
     */
    private static final Logger LOGGER = CoreUtilities.getLogger(
        (DynamicBeanModelProcessor.dynamicBeanModelProcessorClass == null ?
          (dynamicBeanModelProcessorClass = loadClass("com.norvono.module.appengine.model.DynamicBeanModelProcessor"))
          : DynamicBeanModelProcessor.dynamicBeanModelProcessorClass)
        );
    
    /**
     * Parameter types for an accessor of the name(arg) form: one String argument.
     */
    private static Class[] singleStringArg = {
        (DynamicBeanModelProcessor.stringClass == null ?
          (stringClass = loadClass("java.lang.String"))
          : DynamicBeanModelProcessor.stringClass)
        };
    /**
     * Caches AccessorInvoker instances by bean class and property so the reflective getter lookup
     * runs once per key; obtainValue builds the entry on a miss.
     */
    private static ThreadLocalCache accessorCache = new ThreadLocalCache()
    {
        protected CachedValue obtainValue(Object key)
        {
            try
            {
                AccessorInvokerKey propKey = (AccessorInvokerKey)key;
                Class clazz = propKey.getBeanClass();
                String property = propKey.getBeanProperty();
        
                // A property written as name(arg) selects a getter taking one String and passes
                // arg to it. The last character is always dropped as the closing parenthesis:
                // "label(en)" calls getLabel("en").
                int operatorDelimEnd = property.indexOf('(');
                Class[] operators = null;
                String operatorArg = null;
                if (operatorDelimEnd == -1)
                {
                    operatorArg = null;
                }
                else
                {
                    operatorArg = property.substring(operatorDelimEnd+1, property.length()-1);
                    property = property.substring(0, operatorDelimEnd);
                    operators = singleStringArg;
                }
                
                // getMethod finds public methods, including inherited ones, and null parameter
                // types mean a no-argument getter. An empty property name fails at charAt(0).
                Method m = clazz.getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1), operators);
        
                return new SimpleCachedValue(new AccessorInvoker(m, operatorArg));
            }
            catch (Exception e)
            {
                // Any lookup failure, such as a missing getter, surfaces as an unchecked
                // RuntimeException from the cache lookup.
                throw new RuntimeException("An error occurred while creating the accessor invoker: " + e, e);
            }
        }
            
    };
    
    protected List modelSpecifiers;
    protected String primaryModelName;
    protected List modelTaggers;  
    protected List pageModelSpecifiers;
    
    protected DynamicBeanManager.Home beanMgrHome = null;

    public DynamicBeanModelProcessor(List modelSpecifiers)
    {
        this(modelSpecifiers, null, null);
    }

    public DynamicBeanModelProcessor(List modelSpecifiers, String primaryModelName, List modelTaggers)
    {
        this(modelSpecifiers, primaryModelName, modelTaggers, null);
    }
    
    /**
     * Names are verified before any field is set. modelSpecifiers is stored as given and must not
     * be null; taggers and page specs are copied into unmodifiable lists, rejecting null elements.
     */
    public DynamicBeanModelProcessor(List modelSpecifiers, String primaryModelName, List modelTaggers, List pageModelSpecifiers)
    {
        verifyModelSpecifierList(modelSpecifiers, pageModelSpecifiers);
        
        this.modelSpecifiers = modelSpecifiers;
        this.primaryModelName = primaryModelName;
        // An empty list is stored as null, the same as a missing one.
        if (modelTaggers == null || modelTaggers.size() == 0)
        {
            this.modelTaggers = null;
        }
        else
        {
            this.modelTaggers = new ArrayList(modelTaggers.size());

            Iterator i = modelTaggers.iterator();
            while (i.hasNext())
            {
                ModelTagger tagger = (ModelTagger)i.next();
                if (tagger == null)
                {
                    throw new IllegalArgumentException("The specified list of ModelTagger instances cannot contain null elements.  modelTaggers=[ " + modelTaggers + " ]");
                }
                
                this.modelTaggers.add(tagger);
            }
            this.modelTaggers = Collections.unmodifiableList(this.modelTaggers);
        }
        
        // An empty list is stored as null; process iterates page specs only when this field is
        // non-null.
        if (pageModelSpecifiers == null || pageModelSpecifiers.size() == 0)
        {
            this.pageModelSpecifiers = null;
        }
        else
        {
            this.pageModelSpecifiers = new ArrayList(pageModelSpecifiers.size());

            Iterator i = pageModelSpecifiers.iterator();
            while (i.hasNext())
            {
                PageModelSpec pageModelSpec = (PageModelSpec)i.next();
                if (pageModelSpec == null)
                {
                    throw new IllegalArgumentException("The specified list of PageModelSpec instances cannot contain null elements.  pageModelSpecs=[ " + pageModelSpecifiers + " ]");
                }
                
                this.pageModelSpecifiers.add(pageModelSpec);
            }
            this.pageModelSpecifiers = Collections.unmodifiableList(this.pageModelSpecifiers);
        }
        
        // Only the home is kept; each process call creates and removes its own manager through it.
        this.beanMgrHome = new DynamicBeanManager.Home();
    }

    /** Constructor intended for subclasses.
     */
    protected DynamicBeanModelProcessor()
    {
        // This leaves modelSpecifiers null and skips name verification; process iterates
        // modelSpecifiers, so a subclass must assign it first.
        this.beanMgrHome = new DynamicBeanManager.Home();
    }
    
    /**
     * Steps run in a fixed order: spec models, processAdditionalModels, page models, then
     * processAdditionalPageModels. Page models look up their backing models in the shared map, so
     * those must be stored by an earlier step. Every exception is rethrown as ProcessingException.
     */
    public ModelDescriptor process(ProcessContext context) throws ProcessingException
    {
        DynamicBeanManager mgr = null;
        // A local copy, so the primary name picked in one call never changes the field and each
        // call starts from the configured value. The first non-null name, in processing order,
        // becomes primary.
        String primaryModelName = this.primaryModelName;
        ModelDescriptor modelDescriptor = null;
        
        try
        {
            // Create manager
            mgr = getDynamicBeanManager();
            
            // Create backing map for models
            Map modelMap = new HashMap();
            // This descriptor is backed by modelMap, so ModelValueAccessor criteria of a later
            // spec can read models stored by an earlier one; the order of modelSpecifiers
            // therefore matters.
            SimpleModelDescriptor modelDescriptorImpl = new SimpleModelDescriptor(modelMap, false);
            
            // Process (load and backing map) each model
            for (Iterator i = this.modelSpecifiers.iterator(); i.hasNext();)
            {
                ModelSpec modelSpecifier = (ModelSpec)i.next();
                String modelName = loadAndStoreModel(mgr, context, modelSpecifier, modelMap, modelDescriptorImpl);
                
                // Note: The primary model designated by the user of this processor takes precedence;
                // otherwise the first model name returned becomes the primary model.
                if (primaryModelName == null)
                {
                    primaryModelName = modelName;
                }
            }

            // Process additional models derived from previously loaded models
            String modelName = processAdditionalModels(context, modelMap);
            if (primaryModelName == null)
            {
                primaryModelName = modelName;
            }
            
            // Process each page model
            if (this.pageModelSpecifiers != null)
            {
                for (Iterator i = this.pageModelSpecifiers.iterator(); i.hasNext();)
                {
                    PageModelSpec pageModelSpec = (PageModelSpec)i.next();
                    modelName = loadAndStorePageModel(context, pageModelSpec, modelMap);
                    if (primaryModelName == null)
                    {
                        primaryModelName = modelName;
                    }
                }
            }

            // Post process page models
            modelName = processAdditionalPageModels(context, modelMap);
            if (primaryModelName == null)
            {
                primaryModelName = modelName;
            }
            
            // Construct model descriptor
            modelDescriptor = new SimpleModelDescriptor(modelMap, primaryModelName, this.modelTaggers, false);
        }
        catch (NamingException e)
        {
            throw new ProcessingException("A naming error occurred during processing: " + e, e);
        }
        catch (CreateException e)
        {
            throw new ProcessingException("A EJB creation error occurred during processing: " + e, e);
        }
        catch (RemoteException e)
        {
            throw new ProcessingException("A communication error occurred during processing: " + e, e);
        }
        catch (IllegalAccessException e)
        {
            throw new ProcessingException("A method access error occurred during processing: " + e, e);
        }
        catch (InvocationTargetException e)
        {
            throw new ProcessingException("A method invocation error occurred during processing: " + e, e);
        }
        catch (Exception e)
        {
            throw new ProcessingException("An error occurred during processing: " + e, e);
        }
        finally
        {
            // Clean up
            EJBUtilities.remove(mgr);
        }
        
        return modelDescriptor;
    }

    /** A hook allowing subclasses to process additional models after the model specifiers are processed,
     * but before the page specifiers are processed.
     * <p>
     * If this method constructs any models, it must store them into the specified model map.  Although
     * not required, the method should return the name of the primary model, if it establishes one.  The
     * returned name becomes the primary model name only if no primary model name has been established yet.
     * 
     * @param context  The process context (containing the subject) against which the model
     *                 processing will be performed.
     * @param models  A map of models by name.
     * 
     * @return The primary model name, or <code>null</code> if no primary 
     *         model name is being specified.
     *         
     * @throws ProcessingException  Thrown if an error occurs during model processing.
     */
    protected String processAdditionalModels(ProcessContext context, Map models)
    throws ProcessingException
    {
        return null;
    }

    /** A hook allowing subclasses to process page models once all other models are loaded.
     * <p>
     * If this method constructs any models, it must store them into the specified model map.  Although
     * not required, the method should return the name of the primary model, if it establishes one.  The
     * returned name becomes the primary model name only if no primary model name has been established yet.
     * 
     * @param context  The process context (containing the subject) against which the model
     *                 processing will be performed.
     * @param models  A map of models by name.
     * 
     * @return The primary model name, or <code>null</code> if no primary 
     *         model name is being specified.
     *         
     * @throws ProcessingException  Thrown if an error occurs during model processing.
     */
    protected String processAdditionalPageModels(ProcessContext context, Map models)
    throws ProcessingException
    {
        return null;
    }
    
    /**
     * Walks both lists as one sequence. Names ending in MAP_MODEL_SUFFIX or LIST_MODEL_SUFFIX are
     * refused because derived map, list and page list models are stored under such names. A null
     * model name throws NullPointerException at endsWith.
     */
    protected void verifyModelSpecifierList(List modelSpecifiers, List pageModelSpecifiers)
    throws IllegalArgumentException
    {
        if (pageModelSpecifiers == null)
        {
            pageModelSpecifiers = Collections.EMPTY_LIST;
        }
        
        // Check duplicate and illegal model names
        Set modelNames = new HashSet();
        Iterator t = modelSpecifiers.iterator();
        Iterator p = pageModelSpecifiers.iterator();
        while (t.hasNext() || p.hasNext())
        {
            String modelName;
            if (t.hasNext())
            {
                modelName = ((ModelSpec)t.next()).getModelName();
            }
            else
            {
                modelName = ((PageModelSpec)p.next()).getModelName();
            }
            
            // Make sure neither the MAP_MODEL_SUFFIX nor the 
            // LIST_MODEL_SUFFIX is appended to a model name
            if (modelName.endsWith(MAP_MODEL_SUFFIX))
            {
                throw new IllegalArgumentException("The specified model name is reserved for query result map models: " + modelName);
            }
            else if (modelName.endsWith(LIST_MODEL_SUFFIX))
            {
                throw new IllegalArgumentException("The specified model name is reserved for query result list models: " + modelName);
            }
            
            modelNames.add(modelName);
        }
        
        // Duplicates show as a set smaller than the combined count: names a, b and a give a set of
        // 2 against 3 specs. A name shared between a model spec and a page spec also counts.
        if (modelNames.size() < modelSpecifiers.size() + pageModelSpecifiers.size())
        {
            throw new IllegalArgumentException("There are duplicate model names in the list.  modelSpecs=[ " + modelSpecifiers + " ], pageModelSpecs=[ " + pageModelSpecifiers + " ]");
        }
    }
    
    private DynamicBeanManager getDynamicBeanManager()
    throws NamingException, CreateException, RemoteException
    {
        return this.beanMgrHome.create();
    }
    
    /** Loads the dynamic beans specified by the model specifier and stores the model under the
     * model name.
     * <p>
     * For a single-valued specifier, the first matching bean (or <code>null</code>) is stored.
     * <p>
     * For a multi-valued specifier, the bean matching the record key (or the first bean, if no key
     * is given) is stored under the model name, or <code>null</code> if there is no match.  If needed,
     * the full result is also stored as a <code>Map</code> under the model name
     * <code>modelName + MAP_MODEL_SUFFIX</code>, and as a <code>ListModel</code> under the model name
     * <code>modelName + LIST_MODEL_SUFFIX</code>.  The selected index of the list model is that of the
     * matching bean, or negative one (-1) if no match is found.
     * 
     * @param mgr  The DynamicBeanManager instance through which the beans get loaded.
     * @param context  The process context (containing the subject) against which model loading 
     *                 will be performed.
     * @param modelSpecifier  The ModelSpec instance that specifies how the beans are loaded; this
     *                        also specifies the name under which the model will be stored.
     * @param modelDescriptorData  The map into which the models are stored.
     * @param modelDescriptor  The model descriptor (backed by the modelDescriptorData map), used to
     *                         resolve model value accessors in the criteria.
     *                                                                                    
     * @return the name under which the model is stored.
     * 
     * @throws RemoteException  Thrown if a communication error occurs with the manager.
     * @throws IllegalAccessException  Thrown if invoking a property accessor method fails.
     * @throws IllegalArgumentException  Thrown if an accessor cannot handle its argument.
     * @throws InvocationTargetException  Thrown if any invoked accessor methods throw an exception.
     */
    private String loadAndStoreModel(DynamicBeanManager mgr, ProcessContext context, ModelSpec modelSpecifier, Map modelDescriptorData, ModelDescriptor modelDescriptor)
    throws RemoteException, IllegalAccessException, IllegalArgumentException, InvocationTargetException
    {
        boolean matchFound = false;
        int matchIndex = -1;
        Object key = null;
        TypedDynamicBean bean = null;
        DynamicModelBean modelBean = null;
        Iterator i = null;
        
        UserContext userContext = SecurityUtilities.getUserContext(context.getSubject());
        String modelName = modelSpecifier.getModelName();
        boolean excludeHistorical = modelSpecifier.isExcludingHistorical();
        
        LOGGER.fine("MODEL NAME: " + modelName);
        boolean multiValued = modelSpecifier.isMultiValued();
        DynamicBeanType beanType = modelSpecifier.getDynamicBeanType();
        List beanFilters = modelSpecifier.getCriteria();
        Map orderBy = modelSpecifier.getOrderBy();
        Map objOrderBy = modelSpecifier.getObjectOrderBy();
        
        if (beanType == null)
        {
            throw new IllegalStateException("Cannot load model where dynamic bean type is not specified.  modelSpec=[ " + modelSpecifier + " ]");
        }
        
        // Get the identifying property from the model specifier, falling back to the
        // identity property the manager gives for the bean type.
        String identifyingProperty = modelSpecifier.getIdentifyingBeanProperty();
        // identifyingProperty may still be null after this; it is then passed on as null and
        // DynamicModelBean gets no identifying property set.
        if (identifyingProperty == null)
        {
            identifyingProperty = mgr.getIdentityProperty(userContext, beanType);
        }

        Set identifyingBeanProperties;
        if (identifyingProperty != null) 
        {
            identifyingBeanProperties = Collections.singleton(identifyingProperty);
        }
        else
        {
            identifyingBeanProperties = null;
        }
        
        // Debug logging
        LOGGER.fine("MULTI-VALUED: " + multiValued);
        if (LOGGER.isLoggable(Level.FINE))
        {
            LOGGER.fine("FILTER: " + beanFilters);
            LOGGER.fine("ORDER BY: " + orderBy);
            LOGGER.fine("OBJECT ORDER BY: " + objOrderBy);
        }
        
        // Single record cases.
        if (!multiValued && beanFilters == null)
        {
            // Get the dynamic bean identified by the key from the scope
            bean = null;
            key = getDynamicBeanKey(context, modelSpecifier);
            // The criteria map pairs the identifying property with the key, either of which may be
            // null here. Only the first bean of the result is kept.
            i = mgr.getBeans(userContext, beanType, identifyingProperty, Collections.singletonMap(identifyingProperty, key), orderBy, !excludeHistorical).values().iterator();
            if (i.hasNext())
            {
                bean = (TypedDynamicBean)i.next();
            }
            if (bean != null)
            {
                modelBean = new DynamicModelBean(bean, identifyingBeanProperties);
            }
            
            // Store
            modelDescriptorData.put(modelName, new Model(modelSpecifier, modelBean));
        }
        else if (!multiValued && beanFilters != null)
        {
            // Get the first bean matching the filter, constrained by the key from the scope, if any
            bean = null;
            
            key = getDynamicBeanKey(context, modelSpecifier);
            List filter = resolveDynamicFilterValues(beanFilters, context, modelDescriptor);
            if (key != null)
            {
                // Combine the filter and the key
                filter = combineFilters(filter, Collections.singletonList(Collections.singletonMap(identifyingProperty, key)), true);
            }
            i = mgr.getBeans(userContext, beanType, identifyingProperty, filter, orderBy, !excludeHistorical).values().iterator();
            if (i.hasNext())
            {
                bean = (TypedDynamicBean)i.next();
            }
            if (bean != null)
            {
                modelBean = new DynamicModelBean(bean, identifyingBeanProperties);
            }
            
            // Store
            modelDescriptorData.put(modelName, new Model(modelSpecifier, modelBean));
        }
        else // Multi-valued => the result is a Map and a List
        {
            // Get the bean identified by the key from the scope, if any
            key = getDynamicBeanKey(context, modelSpecifier);
            LOGGER.fine("BEAN KEY: " + key);
            
            // Generate the filter
            List filter = getFilter(mgr, context, modelSpecifier, modelDescriptor);
            
            if (LOGGER.isLoggable(Level.FINE))
            {
                LOGGER.fine("RESOLVED FILTER: " + filter);
            }
            
            Map beanMap;
            // getFilter returns this sentinel when its criteria attribute is absent.
            if (filter != null && filter.size() == 1 && filter.iterator().next() == null)
            {
                // A single null filter entry means that no records can match, so skip the query.
                beanMap = Collections.EMPTY_MAP;
            }
            else
            {
                beanMap = mgr.getBeans(userContext, beanType, identifyingProperty, filter, orderBy, !excludeHistorical);
            }
            
            // If the object order by clause is given, resort the bean map using the object order comparator.
            if (objOrderBy != null)
            {
                i = null;
                Iterator j = null;
                Iterator k = null;
                Iterator l = null;
                List beans = new ArrayList(beanMap.size());
                beans.addAll(beanMap.entrySet());
                // Sorting must happen before the wrapping loop below, because the comparator casts
                // each entry value to DynamicBean. Collections.sort is stable, so beans that
                // compare equal keep the order the manager returned.
                Collections.sort(beans, createObjectOrderComparator(objOrderBy, beanType));
                Map newBeanMap = new LinkedHashMap();
                for (Iterator m = beans.iterator(); m.hasNext();)
                {
                    Map.Entry entry = (Map.Entry)m.next();
                    newBeanMap.put(entry.getKey(), entry.getValue());
                }
                beanMap = newBeanMap;
            }

            // Wrap each bean, and note the bean matching the key and its position in the result.
            matchFound = false;
            int counter = 0;
            for (i = beanMap.entrySet().iterator(); i.hasNext(); counter++)
            {
                Map.Entry entry = (Map.Entry)i.next();
                Object objKey = entry.getKey();
                LOGGER.finest("KEY: " + objKey);
                
                // Wrap dynamic bean for use as Model instances
                modelBean = new DynamicModelBean((TypedDynamicBean)entry.getValue(), identifyingBeanProperties);
                // The wrapper replaces the bean inside beanMap itself, so the map model and the
                // list model built from it hold DynamicModelBean instances, not the raw beans.
                entry.setValue(modelBean);
                
                // If this is the key, then record the current position in the list
                // that this model will be published into.
                // Note: Without a key, the first bean becomes the current bean.
                if (key == null || key.equals(objKey))
                {
                    matchFound = true;
                    key = objKey;
                    matchIndex = counter;
                    
                    modelDescriptorData.put(modelName, new Model(modelSpecifier, modelBean));
                }
            }
            
            // No match was found, so set the master bean to null
            if (!matchFound)
            {
                // Covers an empty result and a key absent from it; the model is still stored,
                // holding null.
                modelDescriptorData.put(modelName, new Model(modelSpecifier, null));
                matchIndex = -1;
            }
            
            // Include the map
            if (modelSpecifier.isMapNeeded())
            {
                modelDescriptorData.put(modelName + MAP_MODEL_SUFFIX, new Model(modelSpecifier, beanMap));
            }
            
            // Include a "List" model, if so desired
            if (modelSpecifier.isListNeeded())
            {
                // The list follows the map's iteration order, so matchIndex from the loop above is
                // the selected index in this list.
                List beanList = new ArrayList(beanMap.size());
                beanList.addAll(beanMap.values());
                SimpleListModel lm = new SimpleListModel(beanList, false, matchIndex, 1, 1);
                modelDescriptorData.put(modelName + LIST_MODEL_SUFFIX, new Model(modelSpecifier, lm));
            }
        }

        return modelName;
    }

    private String loadAndStorePageModel(ProcessContext context, PageModelSpec pageModelSpec, Map modelDescriptorData)
    throws RemoteException, IllegalAccessException, IllegalArgumentException, InvocationTargetException
    {
        LOGGER.fine("HANDLING PAGE MODEL: " + pageModelSpec);
        
        String backingModelName = pageModelSpec.getBackingModelName();
        Object metaData = null;
        Model mapModel = null;
        Model listModel = null;
        Map backingMap = null;
        List backingList = null;
        
        // Get backing list or map model
        mapModel = (Model)modelDescriptorData.get(backingModelName+MAP_MODEL_SUFFIX);
        listModel = (Model)modelDescriptorData.get(backingModelName+LIST_MODEL_SUFFIX);
        
        // Get meta data -- prefer the list model meta data over the map meta data.
        if (listModel != null)
        {
            LOGGER.finer("BACKING SPEC OBTAINED FROM LIST MODEL META DATA");
            metaData = listModel.getMetaData();
        }
        else if (mapModel != null)
        {
            LOGGER.finer("BACKING SPEC OBTAINED FROM MAP MODEL META DATA");
            metaData = mapModel.getMetaData();
        }
        
        // If both the map and the list are null, attempt to get the backing data using the
        // model name without the MAP or LIST suffix.
        if (mapModel == null && listModel == null)
        {
            LOGGER.finer("BOTH MAP MODEL AND LIST MODEL ARE NULL: Attempting lookup of explicit model name instead of suffixed name...");
            Model backingModel = (Model)modelDescriptorData.get(backingModelName);
            if (backingModel == null)
            {
                throw new IllegalStateException("Unable to find backing model for page model spec.  backingModelName=[ " + backingModelName + " ], spec=[ " + pageModelSpec + " ], modelNames=[ " + modelDescriptorData.keySet() + " ]");
            }
            Object model = backingModel.getModelData();
            metaData = backingModel.getMetaData();
            // Other data types leave both backing references null and fail just below.
            if (model instanceof List)
            {
                LOGGER.finer("MODEL DATA IS A SIMPLE LIST");  
                backingList = (List)model;
            }
            else if (model instanceof Map)
            {
                LOGGER.finer("MODEL DATA IS A SIMPLE MAP");
                backingMap = (Map)model;
            }
            else if (model instanceof ListModel)
            {
                LOGGER.finer("MODEL DATA IS A LIST MODEL");
                backingList = ((ListModel)model).getItems();
            }
        }
        else
        {
            LOGGER.finer("AT LEAST ONE OF THE MAP OR LIST MODEL IS NOT NULL.");

            if (listModel != null)
            {
                LOGGER.finer("LIST MODEL IS NOT NULL");
                Object modelData = listModel.getModelData();
                if (modelData instanceof List)
                {
                    LOGGER.finer("MODEL DATA IS A SIMPLE LIST");
                    backingList = (List)modelData;
                }
                else
                {
                    LOGGER.finer("MODEL DATA IS ASSUMED TO BE A LIST MODEL");
                    // Any non-List data here must be a ListModel, or the cast throws
                    // ClassCastException.
                    backingList = ((ListModel)modelData).getItems();
                }
            }
            // When both exist, the list supplies the record count and the page items, while the
            // map is used only to find the target or source record's position. With a list alone,
            // record IDs are never located and the page falls back to the explicit or default
            // page.
            if (mapModel != null)
            {
                LOGGER.finer("MAP MODEL IS NOT NULL");
                // The map model's data must be a Map.
                backingMap = (Map)mapModel.getModelData();
            }
        }
                
        if (backingList == null && backingMap == null)
        {
            LOGGER.severe("UNABLE TO FIND BACKING LIST OR MAP");
            throw new IllegalStateException("Neither the backing list, nor the backing map could be found for generating the page model.  pageModelSpec=[ " + pageModelSpec + " ]");
        }
            
        // Obtain and normalize record IDs
        ProcessContextAccessor destIDAccessor = pageModelSpec.getTargetRecordAccessor();
        ProcessContextAccessor srcIDAccessor = pageModelSpec.getSourceRecordAccessor();
        Object destID = null;
        Object srcID = null;
        
        if (destIDAccessor != null)
        {
            destID = destIDAccessor.obtainValue(context);
        }
        if (srcIDAccessor != null)
        {
            srcID = srcIDAccessor.obtainValue(context);
        }
        
        // IDs are normalized like record keys, so a String "42" matches a Long map key 42.
        destID = normalizeRecordID(destID);
        srcID = normalizeRecordID(srcID);

        LOGGER.fine("TARGET RECORD ID = " + destID + (destID == null ? "" : " ("+destID.getClass().getName()+")"));
        LOGGER.fine("SOURCE RECORD ID = " + srcID + (srcID == null ? "" : " ("+srcID.getClass().getName()+")"));
        
        // Debug
        if (LOGGER.isLoggable(Level.FINER))
        {
            if (backingMap != null && backingMap.size() > 0)
            {
                Object entry = backingMap.keySet().iterator().next();
                if (entry != null)
                {
                    LOGGER.finer("BACKING MAP KEY CLASS: " + entry.getClass().getName());
                }
                LOGGER.finer("BACKING MAP KEYS: " + backingMap.keySet());
            }
        }
        
        // Get target page.
        ProcessContextAccessor targetPageAccessor = pageModelSpec.getTargetPageAccessor();
        Object targetPageResult = null;
        if (targetPageAccessor != null)
        {
            targetPageResult = targetPageAccessor.obtainValue(context);
        }
        // Accepted forms: Integer, a String of integer form (blank means none), or any Number
        // truncated by intValue, e.g. 2.9 gives page 2. Any other type is ignored; a non-numeric
        // String makes Integer.valueOf throw NumberFormatException.
        Integer targetPageSpec = null;
        if (targetPageResult == null)
        {
            targetPageSpec = null;
        }
        else if (targetPageResult instanceof Integer)
        {
            targetPageSpec = (Integer)targetPageResult;
        }
        else if (targetPageResult instanceof String)
        {
            String str = ((String)targetPageResult).trim();
            if (str.length() == 0)
            {
                targetPageSpec = null;
            }
            else
            {
                targetPageSpec = Integer.valueOf(str);
            }
        }
        else if (targetPageResult instanceof Number)
        {
            Number number = (Number)targetPageResult;
            targetPageSpec = new Integer(number.intValue());
        }
        
        LOGGER.fine("TARGET PAGE = " + targetPageSpec);
        
        // Get remaining properties
        int recordsPerPage = pageModelSpec.getRecordsPerPage();
        int recordCount = (backingList == null ? backingMap.size() : backingList.size());
        // Pages are numbered from zero. For example, 23 records at 10 per page give 2 full pages
        // plus a remainder of 3, so pageCount is 3; no records still give one empty page. A
        // recordsPerPage of zero makes this division throw ArithmeticException.
        int pageCount = recordCount / recordsPerPage;
        int pagePrime = recordCount % recordsPerPage;
        if (pagePrime > 0)
        {
            pageCount++;
        }
        if (pageCount == 0)
        {
            pageCount = 1;
        }
        LOGGER.fine("RECORD COUNT = " + recordCount);
        LOGGER.fine("PAGE COUNT = " + pageCount);
        
        // Get record page. 
        int recordPage = -1;
        int recordIndex = -1;
        
        // The record index is the position in the map's iteration order; for example, index 23 at
        // 10 per page lies on page 2. containsKey avoids the scan when the ID is absent.
        if (destID != null && backingMap != null && backingMap.containsKey(destID))
        {
            int pos = 0;
            Iterator i = backingMap.keySet().iterator();
            while (i.hasNext())
            {
                Object id = i.next();
                if (destID.equals(id))
                {
                    recordIndex = pos;
                    break;
                }
                
                pos++;
            }
            
            LOGGER.fine("TARGET RECORD INDEX = " + recordIndex);
            
            if (recordIndex >= 0)
            {
                recordPage = recordIndex / recordsPerPage;
            }
            
            LOGGER.fine("TARGET RECORD PAGE = " + recordPage);
        }
        
        // The source record is used only when the target record was not located.
        if (recordPage < 0 && srcID != null && backingMap != null && backingMap.containsKey(srcID))
        {
            int pos = 0;
            Iterator i = backingMap.keySet().iterator();
            while (i.hasNext())
            {
                Object id = i.next();
                if (srcID.equals(id))
                {
                    recordIndex = pos;
                    break;
                }
                
                pos++;
            }
            
            LOGGER.fine("SOURCE RECORD INDEX = " + recordIndex);
            
            if (recordIndex >= 0)
            {
                recordPage = recordIndex / recordsPerPage;
            }
            
            LOGGER.fine("SOURCE RECORD PAGE = " + recordPage);
        }
        
        LOGGER.fine("RECORD PAGE = " + recordPage);
                
        // Get explicitly requested page
        int explicitPage = -1;
        if (targetPageSpec != null)
        {
            // Explicit page beyond limits maps to the last page
            explicitPage = (targetPageSpec.intValue() < pageCount ? targetPageSpec.intValue() : pageCount-1);
        }
            
        LOGGER.fine("EXPLICIT PAGE = " + explicitPage);
            
        // Obtain page based on explicit page, record page, or default page (in that order)    
        int currentPage = explicitPage;
        if (currentPage < 0)
        {
            LOGGER.finer("USING RECORD PAGE FOR CURRENT PAGE...");
            currentPage = recordPage;
        }
        
        // Default to the first (or, if so specified, the last) page if neither a record page nor an explicit page is given
        if (currentPage < 0)
        {
            LOGGER.finer("DEFAULTING CURRENT PAGE...");
            // The last page is pageCount-1, which is 0 when there are no records.
            currentPage = (pageModelSpec.isLastPageDefault() ? pageCount-1 : 0);
        }
        
        LOGGER.fine("CURRENT PAGE = " + currentPage);
        
        // Selected index
        int selectedIndex = -1;
        // currentPage is never negative here, so it can equal recordPage only when a record was
        // located, which is what the assertions state. For example, index 23 at 10 per page on
        // page 2 selects item 3 of the page.
        if (currentPage == recordPage)
        {
            assert recordIndex >= 0 : "Record index was not found.";
            assert recordPage >= 0 : "Record page was not found.";
            assert backingMap != null : "The backing map is null";

            selectedIndex = recordIndex - (recordsPerPage * recordPage);
        }
        
        LOGGER.finer("SELECTED INDEX = " + selectedIndex);
        
        // Generate simple page model and page list model. 
        SimplePageModel simplePageModel = new SimplePageModel(currentPage, pageCount, recordsPerPage, backingModelName);
        List pageBackingList = null;
        if (backingList != null)
        {
            int start = currentPage * recordsPerPage;
            int end = ((currentPage+1) * recordsPerPage);
            if (end > backingList.size())
            {
                end = backingList.size();
            }
            // subList returns a view of backingList, not a copy. end is clamped so the last page
            // may be shorter, e.g. items 20 to 23 of 23.
            pageBackingList = backingList.subList(start, end);            
            LOGGER.finer("CREATED SUB LIST: start=[ " + start + " ], end=[ " + end + " ]");
        }
        else
        {
            assert backingMap != null : "Backing map is null";
            pageBackingList = new ArrayList(recordsPerPage);
            Iterator i = backingMap.values().iterator();
            int skipCount = currentPage * recordsPerPage;
            // The skip calls next() without hasNext(); this relies on currentPage being at most
            // pageCount-1, which holds for explicit, record and default pages when the map is the
            // only backing data.
            for (int j=0; j<skipCount; j++)
            {
                i.next();
            }
            for (int j=0; j<recordsPerPage && i.hasNext(); j++)
            {
                pageBackingList.add(i.next());
            }            
            LOGGER.finer("COPIED MAP TO NEW LIST: skipped=[ " + skipCount + " ]");
        }
        // The list model reports the page as one-based (currentPage+1) next to pageCount, while
        // the page model keeps the zero-based number.
        SimpleListModel simpleListModel = new SimpleListModel(Collections.unmodifiableList(pageBackingList), false, selectedIndex, currentPage+1, pageCount);
        
        // Publish page model under the model key
        modelDescriptorData.put(pageModelSpec.getModelName(), new Model(pageModelSpec, simplePageModel));
        // The page list carries the backing model's metadata, not the page spec. Its name uses
        // LIST_MODEL_SUFFIX, which is why spec names may not end with the suffixes.
        modelDescriptorData.put(pageModelSpec.getModelName() + LIST_MODEL_SUFFIX, new Model(metaData, simpleListModel));
        
        return pageModelSpec.getModelName();
    }

    /** Gets the dynamic bean key from the scope attribute specified by the model specifier.  If no
     * record key attribute is specified, or if its value is <code>null</code> or empty, then
     * <code>null</code> is returned.  Numbers and strings of integer form are normalized to
     * <code>Long</code> instances.
     * 
     * @param context The process context containing the scope from which the key is obtained.
     * @param modelSpecifier  The model specifier that tells where the key is obtained from.
     *                        
     * @return the key or <code>null</code> if no key is present.
     * 
     * @throws IllegalStateException  Thrown if only one of the record key attribute scope and name is given.
     */
    private Object getDynamicBeanKey(ProcessContext context, ModelSpec modelSpecifier)
    throws IllegalAccessException, IllegalArgumentException, InvocationTargetException
    {
        String modelRecordKeyScope = modelSpecifier.getRecordKeyAttrScope();
        String modelRecordKeyName = modelSpecifier.getRecordKeyAttrName();
        Object key = null;
        // Scope and name must be given together or not at all.
        if (modelRecordKeyScope == null && modelRecordKeyName == null)
        {
            key = null;
        }
        else if (modelRecordKeyScope == null || modelRecordKeyName == null)
        {
            throw new IllegalStateException("Cannot have only one of record key attribute scope and record key attribute name be null.  attrScope=[ " + modelRecordKeyScope + " ], attrName=[ " + modelRecordKeyName + " ]");
        }
        else
        {
            key = context.getAttribute(modelRecordKeyScope, modelRecordKeyName);
            // Get the key from the key if a key bean property is given
            String property = modelSpecifier.getRecordKeyBeanProperty();
            if (property != null && key != null)
            {
                AccessorInvokerKey propKey = new AccessorInvokerKey(key.getClass(), property);
                AccessorInvoker invoker = (AccessorInvoker)accessorCache.get(propKey).getValue();
                // The property is read from the attribute value through a cached getter; a null
                // result then gives a null key.
                key = invoker.invokeAccessor(key);
            }
            
            // Null => null
            if (key == null)
            {
                key = null;
            }
            // String => Long or null
            else if (key instanceof String)
            {
                // Strings are trimmed: "  " gives null, " -42 " gives Long -42, and "A7" stays the
                // trimmed String "A7".
                String str = ((String)key).trim();
                if (str.length() == 0)
                {
                    key = null;
                }
                else if (INTEGER_PATTERN.matcher(str).matches())
                {
                    key = Long.valueOf(str);
                }
                else
                {
                    key = str;
                }
            }
            // Number => Long
            else if (key instanceof Number)
            {
                if (key instanceof Long)
                {
                    key = (Long)key;
                }
                else
                {
                    // Other numbers are truncated by longValue, e.g. 3.9 gives 3L. Values that are
                    // neither String nor Number are returned unchanged.
                    key = new Long(((Number)key).longValue());
                }
            }
        }
        
        return key;
    }
    
    /** Gets the filter that is specified by the model specification.  The filter obtained from the
     * scope given by <code>getCriteriaAttrScope</code> and the criteria given by the specification are
     * each resolved and then combined according to <code>isAndingCriteriaFilters</code>.  If either
     * is <code>null</code>, then the other is returned.
     * <p>
     * If the scope is given but the scope filter cannot be found, then a filter is returned
     * with a single <code>null</code> entry, which signifies that no records match.
     * <p>
     * Entries may be accessor instances, which is the reason for the additional arguments.
     *                  
     * @param persistenceManager  The persistence/dynamic bean manager.
     * @param context  The current process context.
     * @param modelSpecifier  The model spec describing the model.
     * @param modelDescriptor  The model descriptor.
     */
    private List getFilter(DynamicBeanManager persistenceManager, ProcessContext context, ModelSpec modelSpecifier, ModelDescriptor modelDescriptor)
    throws IllegalAccessException, IllegalArgumentException, InvocationTargetException
    {      
        List scopeFilter = null;
        List specFilter;
        List resultFilter;
        
        UserContext userContext = SecurityUtilities.getUserContext(context.getSubject());
        if (modelSpecifier.getCriteriaAttrScope() == null)
        {
            scopeFilter = null;
        }
        else
        {
            // criteria may be a String in parseStringFilter form, a single Map, or a List of Maps;
            // any other type leaves scopeFilter null so only the spec criteria apply.
            Object criteria = context.getAttribute(modelSpecifier.getCriteriaAttrScope(), modelSpecifier.getCriteriaAttrName());
            if (criteria == null)
            {
                LOGGER.warning("Failed to obtain model criteria filter -- assuming no matching records.  " +
                                   "model=[ " + modelSpecifier.getModelName() + " ], " +
                                   "scope=[ " + modelSpecifier.getCriteriaAttrScope() + " ], " +
                                   "name=[ " + modelSpecifier.getCriteriaAttrName() + " ], " +
                                   "beanProp=[ " + modelSpecifier.getCriteriaBeanProperty() + " ]");
                
                // Return filter with null value to signify "always return no records"
                return Collections.singletonList(null);
            }
            else
            {
                if (modelSpecifier.getCriteriaBeanProperty() != null)
                {
                    AccessorInvokerKey propKey = new AccessorInvokerKey(criteria.getClass(), modelSpecifier.getCriteriaBeanProperty());
                    AccessorInvoker invoker = (AccessorInvoker)accessorCache.get(propKey).getValue();
                    criteria = invoker.invokeAccessor(criteria);
                }
                if (criteria instanceof String)
                {
                    scopeFilter = parseStringFilter((String)criteria);  
                }
                else if (criteria instanceof Map)
                {
                    scopeFilter = Collections.singletonList((Map)criteria);
                }
                else if (criteria instanceof List)
                {
                    scopeFilter = (List)criteria;
                }
            }
        }
        
        specFilter = modelSpecifier.getCriteria();
        if (LOGGER.isLoggable(Level.FINEST))
        {
            LOGGER.finest("PREPROCESSED SPEC FILTER: " + specFilter);
        }
        // Spec criteria and scope filter are resolved separately, then combined according to
        // isAndingCriteriaFilters; when either is null the other is returned as is.
        specFilter = resolveDynamicFilterValues(specFilter, context, modelDescriptor);
        if (LOGGER.isLoggable(Level.FINEST))
        {
            LOGGER.finest("PROCESSED SPEC FILTER: " + specFilter);
            LOGGER.finest("PREPROCESSED FILTER: " + scopeFilter);
        }
        scopeFilter = resolveDynamicFilterValues(scopeFilter, context, modelDescriptor);
        if (LOGGER.isLoggable(Level.FINEST))
        {
            LOGGER.finest("PROCESSED FILTER: " + scopeFilter);
        }
                
        // Combine the filter resolved from the scope with the spec filter.
        resultFilter = combineFilters(scopeFilter, specFilter, modelSpecifier.isAndingCriteriaFilters());
            
        return resultFilter;
    }
    
    /**
     * Reports whether any value is an accessor, also inside sub filters stored as Lists under keys
     * starting with "@". Every filter element must be a Map with String keys, or the casts throw.
     */
    private boolean checkNeedsProcessing(List filter)
    {
        boolean result = false;
        
        for(Iterator i = filter.iterator(); i.hasNext() && !result;)
        {
            Map filterMap = (Map)i.next();
                
            for (Iterator j = filterMap.entrySet().iterator(); j.hasNext() && !result;)
            {
                Map.Entry e = (Map.Entry)j.next();
                String k = (String)e.getKey();
                
                Object v = e.getValue();
                
                if (v instanceof ProcessContextAccessor || v instanceof ModelValueAccessor)
                {  
                    result = true;
                }
                else if (k.startsWith("@") && v instanceof List)
                {
                    result = result || checkNeedsProcessing((List)v);
                }                
            }
        }
        
        return result;
    }
    /** Resolves the accessor values in the specified filter, including those in sub filters (lists
     * stored under keys starting with "@").  If no value needs resolving, then the filter itself
     * is returned; otherwise a new filter with the resolved values is returned.
     */
    private List resolveDynamicFilterValues(List filter, ProcessContext context, ModelDescriptor modelDescriptor)
    {
        List result = null;
        int queryCount = 0;
        
        // A filter with nothing to resolve is returned as the same list, so spec criteria are not
        // copied each time; otherwise a new list is built and the original stays untouched.
        if (filter == null || filter.isEmpty())
        {
            result = filter;
        }
        else
        {
            boolean needsProcessed = checkNeedsProcessing(filter);
            
            if (!needsProcessed)
            {
                result = filter;
            }
            else
            {
                result = processFilter(filter, context, modelDescriptor);
            }
        }
        
        return result;
    }
  
    /** Copies the filter, resolving accessors and recursively processing sub filters.
     */
    private List processFilter(List filter, ProcessContext context, ModelDescriptor modelDescriptor)
    {
        List result = null;
        
        result = new ArrayList();
        
        Map map = null;
        
        //Iterate through filter and resolve accessors
        for(Iterator iter = filter.iterator(); iter.hasNext(); )
        {
            // Each map is copied into a new HashMap, so key order within a filter map is not kept.
            // Lists under keys without a leading "@" pass through unresolved.
            map = new HashMap();
            
            Map filterMap = (Map)iter.next();
            
            for (Iterator filtIter = filterMap.entrySet().iterator(); filtIter.hasNext(); )
            {
                Map.Entry entry = (Map.Entry) filtIter.next();
                                
                String k = (String)entry.getKey();
                                
                Object v = entry.getValue();
                                
                if (v instanceof ProcessContextAccessor)
                {
                    if (LOGGER.isLoggable(Level.FINEST))
                    {
                        LOGGER.finest("PROCESS RESOLVING: " + v);
                    }
                    v = ((ProcessContextAccessor)v).obtainValue(context);
                    if (LOGGER.isLoggable(Level.FINEST))
                    {
                        LOGGER.finest("RESOLVED VALUE: " + v);
                    }
                }
                else if (v instanceof ModelValueAccessor)
                {
                    if (LOGGER.isLoggable(Level.FINEST))
                    {
                        LOGGER.finest("MODEL RESOLVING: " + v);
                    }
                    v = ((ModelValueAccessor)v).getValue(null, modelDescriptor);
                    if (LOGGER.isLoggable(Level.FINEST))
                    {
                        LOGGER.finest("RESOLVED VALUE: " + v);
                    }
                }
                else if (v instanceof List && k.startsWith("@"))
                {
                    if (LOGGER.isLoggable(Level.FINEST))
                    {
                        LOGGER.finest("RESOLVING SUB FILTER: " + v);
                    }
                    v = processFilter((List)v, context, modelDescriptor);
                    if (LOGGER.isLoggable(Level.FINEST))
                    {
                        LOGGER.finest("RESOLVED SUB FILTER: " + v);
                    }
                }
                
                map.put(k, v);
            }
            
            result.add(map);
            
        }
        
        return result;
    }

    /** Combines two filter specifiers into a new filter specifier.  The ANDing criteria can be
     * used to select whether the combination is an ANDing or an ORing of the two filters.
     * 
     * @return <code>filter1</code> combined with <code>filter2</code> according to the ANDing criteria,
     *         or the other filter if one of them is <code>null</code>.
     */
    private List combineFilters(List filter1, List filter2, boolean andingFilters)
    {
        // null means no filter and yields the other one; an empty list is not null, and ANDing
        // with it yields an empty list.
        if (filter1 == null)
        {
            return filter2;
        }
        else if (filter2 == null)
        {
            return filter1;
        }
        
        // A filter is a list of maps; the combination treats the list as alternatives and each
        // map's entries as joint conditions. ORing concatenates the lists; ANDing merges every
        // pair of maps, so [{a:1},{a:2}] ANDed with [{b:3}] gives [{a:1,b:3},{a:2,b:3}].
        List result = new ArrayList();
        
        if (!andingFilters)
        {
            LOGGER.fine("ANDING FILTERS...");
            result.addAll(filter1);
            result.addAll(filter2);
            if (LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.finest("FILTER = " + result);
            }
            return result;
        }
        
        // Each combination of a map from both filters is a map in the resulting filter.
        for(Iterator iter = filter1.iterator(); iter.hasNext();)
        {
            Map map1 = (Map)iter.next();
            
            for (Iterator iter_ = filter2.iterator(); iter_.hasNext();)
            {
                Map map2 = (Map)iter_.next();
            
                // AND filters
                Map map = new HashMap();
                map.putAll(map1);
                map.putAll(map2);
                // If the maps share keys, the combination is only valid when every shared value
                // is the same in both maps.  Empty and null values count as the same.
                if (map1.size() + map2.size() > map.size())
                {
                    boolean distinct = false;
                    Set sharedKeys = new HashSet(map1.keySet());
                    sharedKeys.retainAll(map2.keySet());
                    for (Iterator keyIter = sharedKeys.iterator(); keyIter.hasNext() && !distinct;)
                    {
                        Object key = keyIter.next();
                        Object v1 = map1.get(key);
                        Object v2 = map2.get(key);
                        if (isEmptyNull(v1) && isEmptyNull(v2))
                        {
                            continue;
                        }
                        else if (v1 == null)
                        {
                            // A null against a non-empty value conflicts, as does a non-empty
                            // value against null through equals.
                            distinct = true;
                        }
                        else
                        {
                            distinct = !v1.equals(v2);
                        }
                    }
                    
                    if (distinct)
                    {
                        // Conflicting values; skip this combination.
                        continue;
                    }
                }
                
                result.add(map);
            }
        }
                    
        if (LOGGER.isLoggable(Level.FINEST))
        {
            LOGGER.finest("FILTER = " + result);
        }
        
        return result;
    }
  
    private boolean isEmptyNull(Object property)
    {
        // Only null and the exact empty String count; a String of spaces does not.
        return ((property instanceof String && ((String)property).equals("")) || property == null);
    }
  
    /** Parses a filter from a String into a List holding a single Map.  The format of the filter is
     * <pre>
     *     keyName:type:keyValue
     * </pre>
     * where type "S" means that the <code>keyValue</code> is a string, "I" means it is an integer, "B" means
     * it is a boolean, and "D" means it is a date parsed by <code>TimeUtilities.parseDate</code>.
     * 
     * @return <code>null</code> if the input String is <code>null</code> or empty.
     * 
     * @throws IllegalArgumentException Thrown if a parsing error occurs or if the given String
     *                                  does not follow the expected format.
     */
    public static List parseStringFilter(String filterStr)
    throws IllegalArgumentException
    {
        List result = null;
        Object keyValue = null;
        if (filterStr != null && !filterStr.equals(""))
        {
            result = null;
            try
            {
                String keyName;
                String type;
                String keyValueStr;
                // Everything after the second colon is the value, so "note:S:a:b" gives the value
                // "a:b". A missing colon makes substring throw.
                int delim1 = filterStr.indexOf(':');
                int delim2 = -1;
                keyName = filterStr.substring(0, delim1);
                delim2 = filterStr.indexOf(':', delim1+1);
                type = filterStr.substring(delim1+1, delim2);
                keyValueStr = filterStr.substring(delim2+1);
                // Parse value based on type
                if (type.equals("S"))
                {
                    keyValue = keyValueStr;
                }
                else if (type.equals("I"))
                {
                    keyValue = Integer.valueOf(keyValueStr);
                }
                else if (type.equals("B"))
                {
                    // Any text other than "true", ignoring case, gives false.
                    keyValue = Boolean.valueOf(keyValueStr);
                }
                else if (type.equals("D"))
                {
                    keyValue = TimeUtilities.parseDate(keyValueStr);
                }
                else
                {
                    throw new IllegalArgumentException("Illegal type code: " + type);
                }
                // "count:I:5" gives [{count=5}]; both collections are immutable singletons.
                result = Collections.singletonList(Collections.singletonMap(keyName, keyValue));
            }
            catch (Exception e)
            {
                // Every parse failure, including an unknown type code, is reported as
                // IllegalArgumentException with filterStr in the message.
                throw new IllegalArgumentException("An error occurred during filter parsing: " + e + " (filterStr=" + filterStr + ")");
            }
        }
        
        return result;
    }
  
    /** Normalizes a presumed record ID as a Long instance, if possible.  Otherwise, the record ID
     * is normalized as a trimmed String.  A <code>null</code> ID, or one whose String form is
     * empty, is returned as <code>null</code>.
     * <p>
     * The record ID is handled as follows:  
     * <ul>
     * <li> A <code>Long</code> -- returned as is
     * <li> A <code>Number</code> -- converted into a Long
     * <li> Some other class -- converted into a trimmed String, or a Long if it is of integer form
     * </ul>
     */
    private Object normalizeRecordID(Object id)
    {
        if (id == null)
        {
            id = null;
        }
        else if (id instanceof Long)
        {
            Long number = (Long)id;
            id = number;
        }
        else if (id instanceof Number)
        {
            Number number = (Number)id;
            id = new Long(number.longValue());
        }
        else
        {
            // Other objects go through toString and trim: " 42 " gives 42L, "A-1" stays "A-1", and
            // a blank string gives null.
            String idStr = id.toString();
            idStr = idStr.trim();
            
            if (idStr.length() == 0)
            {
                id = null;
            }
            else if (INTEGER_PATTERN.matcher(idStr).matches())
            {
                id = Long.valueOf(idStr);
            }
            else
            {
                id = idStr;
            }
        }
        
        return id;
    }
    
    protected Comparator createObjectOrderComparator(Map objOrderBy, DynamicBeanType type)
    {
        return new ObjectOrderComparator(objOrderBy, type);
    }
    
    /**
     * Orders bean map entries by their raw DynamicBean values, so it must be applied before
     * entries are replaced by DynamicModelBean wrappers.
     */
    protected static class ObjectOrderComparator implements Comparator
    {
        private Map objOrderBy;
        private DynamicBeanType type;
        
        public ObjectOrderComparator(Map objOrderBy, DynamicBeanType type)
        {
            this.objOrderBy = objOrderBy;
            this.type = type;
        }
        
        /**
         * Compares property by property in the iteration order of objOrderBy; the first non-zero
         * result decides.
         */
        public int compare(Object bean1, Object bean2)
        {
            // objects are Map.Entry instances of the bean map
            Map.Entry beanEntry1 = (Map.Entry)bean1;
            Map.Entry beanEntry2 = (Map.Entry)bean2;
            DynamicBean bean10 = (DynamicBean)beanEntry1.getValue();
            DynamicBean bean20 = (DynamicBean)beanEntry2.getValue();
            for (Iterator objOrderBys = objOrderBy.entrySet().iterator(); objOrderBys.hasNext();)
            {
                Object dept0 = null;
                Object dept1 = null;
                Map.Entry objOrderEntry = (Map.Entry)objOrderBys.next();
                String propName = (String)objOrderEntry.getKey();
                Boolean ascending = (Boolean)objOrderEntry.getValue();
                
                dept0 = bean10.getValue(propName);
                dept1 = bean20.getValue(propName);
                // Missing values sort after present ones; two missing values defer to the next
                // property.
                if (dept0 == null && dept1 == null)
                {
                    continue;
                }
                else if (dept0 == null)
                {
                    return 1;
                }
                else if (dept1 == null)
                {
                    return -1;
                }
                
                // Compare as strings, or as comparables if applicable.
                int compare = 0;
                // Two Strings, or a pair not both Comparable, compare by their text, so "10" sorts
                // before "9".
                if ((dept0 instanceof String && dept1 instanceof String) 
                    || !(dept0 instanceof Comparable && dept1 instanceof Comparable))
                {
                    compare = dept0.toString().compareTo(dept1.toString());
                    if (compare != 0)
                    {
                        return (Boolean.FALSE.equals(ascending) ? -compare : compare);
                    }
                }
                else if (dept0 instanceof Comparable && dept1 instanceof Comparable)
                {
                    // Comparable values of different classes, such as Integer against Long, make
                    // compareTo throw ClassCastException.
                    compare = ((Comparable)dept0).compareTo((Comparable)dept1);
                    if (compare != 0)
                    {
                        return (Boolean.FALSE.equals(ascending) ? -compare : compare);
                    }
                }
            }
            
            // Both beans are equal after having iterated through all order by properties
            return 0;
        }
    }
    
    // Class objects loaded lazily by name
    static Class dynamicBeanModelProcessorClass; 
    static Class stringClass; 
    /**
     * Turns a missing class into NoClassDefFoundError with the lookup failure as cause, so the
     * static initializers fail with an Error rather than a checked exception.
     */
    static Class loadClass(String className) 
    { 
        try 
        { 
            return Class.forName(className); 
        } 
        catch (ClassNotFoundException e) 
        { 
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e); 
        } 
    } 
}
