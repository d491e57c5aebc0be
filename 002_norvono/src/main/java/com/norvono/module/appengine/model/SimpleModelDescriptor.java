package com.norvono.module.appengine.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Standard implementation of a model descriptor.
 */
public class SimpleModelDescriptor implements ModelDescriptor {

    /**
     * Map of models contained within this instance.
     */
    private Map models;

    /**
     * The primary model's name.
     */
    private String primaryModelName;

    /**
     * The tagger instances for determining the applicable list of model tags.
     */
    private List modelTaggers;

    /**
     * Constructor.
     * <p/>
     *
     * @param models   The required set of models
     * @throws IllegalArgumentException If the parameters aren't proper.
     */
    public SimpleModelDescriptor(Map models)
    throws IllegalArgumentException
    {
        // With no primary model and no taggers, getPrimaryModel returns null and getModelTags
        // returns the empty set.
        this(models,null,null,true);
    }

    /**
     * Constructor.
     * <p/>
     *
     * @param models   The required set of models
     * @param primaryModelName The optional primary model name (if not null, it must be a valid model name)
     * @throws IllegalArgumentException If the parameters aren't proper.
     */
    public SimpleModelDescriptor(Map models, String primaryModelName)
    throws IllegalArgumentException
    {
        this(models, primaryModelName, null, true);
    }

    /**
     * Constructor.
     * <p/>
     *
     * @param models   The required set of models
     * @param primaryModelName The optional primary model name (if not null, it must be a valid model name)
     * @param modelTaggers The optional list of model taggers.
     * @throws IllegalArgumentException If the parameters aren't proper.
     */
    public SimpleModelDescriptor(Map models, String primaryModelName, List modelTaggers)
    throws IllegalArgumentException
    {
        this(models,primaryModelName,modelTaggers,true);
    }

    /**
     * Constructor.
     *
     * @param models   The required set of models
     * @param copyMap Whether or not to make a copy of the specified map (if <code>true</code> then the map will be copied which is recommended)
     */
    protected SimpleModelDescriptor(Map models, boolean copyMap)
    throws IllegalArgumentException
    {
        this(models,null,null,copyMap);
    }

    /**
     * Constructor.
     *
     * @param models   The required set of models
     * @param copyMap Whether or not to make a copy of the specified map and tagger list (if <code>true</code> then they will be copied which is recommended)
     * @param primaryModelName The optional primary model name (if not null, it must be a valid model name)
     * @param modelTaggers The optional list of model taggers.
     * @throws IllegalArgumentException If the models map is null or invalid, or the primary model name isn't in the models map.
     */
    protected SimpleModelDescriptor(Map models, String primaryModelName, List modelTaggers, boolean copyMap)
    throws IllegalArgumentException
    {

        // The primary name is only looked up after the null check. It is validated before the
        // entry types, so a missing name is reported even when some entries are also malformed.
        if(models==null)
        {
            throw new IllegalArgumentException("The models map must not be null.");
        }

        if(primaryModelName!=null)
        {
            if(!models.containsKey(primaryModelName))
            {
                throw new IllegalArgumentException(
                        new StringBuffer(
                                "The specified model name is not a legal model name for this descriptor.  "
                        )
                        .append("primaryModelName=[ ").append(primaryModelName).append(" ]")
                        .toString()
                );
            }
        }

        // Every key must be a String and every value a Model. A null key or a null value fails
        // instanceof and is rejected.
        for (Object oName : models.entrySet()) {
            final Map.Entry entry = (Map.Entry) oName;
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException(
                        new StringBuffer("The models names must be strings: ").append(models).toString()
                );
            }
            if (!(entry.getValue() instanceof Model)) {
                throw new IllegalArgumentException(
                        new StringBuffer("Model is of the wrong type: name=")
                                .append(entry.getKey())
                                .append(", models=")
                                .append(models)
                                .toString()
                );
            }
        }

        // A HashMap copy does not keep the caller's iteration order, so getModelNames has no
        // defined order.
        if(copyMap){
            models=new HashMap(models);
        }
        // Without a copy, this is a read-only view of the caller's map, and changes the caller
        // makes later are visible but never re-validated.
        this.models= Collections.unmodifiableMap(models);

        this.primaryModelName=primaryModelName;

        // A null or empty tagger list is stored as null. getModelTags relies on that null to
        // return the empty set at once.
        if(modelTaggers==null||modelTaggers.size()==0){
            this.modelTaggers=null;
        }else{
            // The same flag controls copying of both the map and the tagger list. Elements are
            // only checked when copying. An element that is not a ModelTagger fails the cast with
            // ClassCastException rather than IllegalArgumentException.
            if(copyMap){
                this.modelTaggers=new ArrayList(modelTaggers.size());
                for (Object modelTagger : modelTaggers) {
                    final ModelTagger tagger = (ModelTagger) modelTagger;
                    if (tagger == null) {
                        throw new IllegalArgumentException(
                                new StringBuffer(
                                        "The specified list of ModelTagger instances cannot contain null elements.  "
                                ).append("modelTaggers=[ ").append(modelTaggers).append(" ]").toString()
                        );
                    }
                    this.modelTaggers.add(tagger);
                }
                this.modelTaggers=Collections.unmodifiableList(this.modelTaggers);
            }else{
                // Uncopied taggers are kept as given: unwrapped and with no null check.
                this.modelTaggers=modelTaggers;
            }
        }

    }

    /**
     * Returns the model with the specified name for the descriptor.
     * <p/>
     * If the specified name is not a valid model for this descriptor, <code>null</code> will be returned.
     *
     * @param name The name of the model.
     * @return The matching model (or <code>null</code>)
     * @see ModelDescriptor#getModel(String)
     */
    public Model getModel(String name)
    {
        return (Model) models.get(name);
    }

    /**
     * Indicates whether or not the model name is for this descriptor.
     *
     * @param name The model name.
     * @return Whether or not the model exists in this descriptor
     * @see ModelDescriptor#containsModel(String)
     */
    public boolean containsModel(String name)
    {
        return models.containsKey(name);
    }

    /**
     * Returns the set of all model names for this descriptor
     *
     * @return The model names
     * @see ModelDescriptor#getModelNames()
     */
    public Set getModelNames()
    {
        return models.keySet();
    }

    /**
     * Returns the entire map of models within this descriptor.
     * <p/>
     * The model names are keys in the map.
     *
     * @return The mapping of model name to model
     * @see ModelDescriptor#getModelMap()
     */
    public Map getModelMap()
    {
        return models;
    }

    /**
     * Returns the primary model name for this descriptor.
     *
     * @return The primary model name (if any)
     */
    public String getPrimaryModelName()
    {
        return primaryModelName;
    }

    /**
     * Returns the primary model for this descriptor.
     * <p/>
     * The model is looked up in <code>getModelMap()</code> by <code>getPrimaryModelName()</code>.
     *
     * @return The primary model (if any)
     */
    public Model getPrimaryModel()
    {
        String primeName=getPrimaryModelName();

        // Without this guard, a HashMap copy would accept a null key lookup and just return null,
        // so the result would be the same. The guard mainly skips the map access.
        if(primeName==null) return null;

        return (Model) getModelMap().get(primeName);
    }

    /**
     * Returns the set of tags for this bean.
     *
     * @param bean The required bean
     * @return The list of all tags generated based on the specified bean.
     */
    public Set getModelTags(Object bean){

        // Each tagger is asked whether it applies to the bean. The tag names of every tagger that
        // applies are merged.
        if(modelTaggers==null) return Collections.EMPTY_SET;

        Set tags=null;

        for (Object modelTagger : modelTaggers) {
            final ModelTagger tagger = (ModelTagger) modelTagger;
            if (tagger.isApplicableTo(bean, this)) {
                // The set is created only once a tagger matches, so the common no-match case
                // returns the shared empty set without allocating.
                if (tags == null) {
                    // TreeSet sorts the tag names and drops duplicates across taggers. Every tag
                    // name must therefore be mutually comparable, or addAll throws
                    // ClassCastException.
                    tags = new TreeSet();
                }
                tags.addAll(tagger.getTagNames());
            }
        }

        if(tags==null)
        {
            return Collections.EMPTY_SET;
        }

        return Collections.unmodifiableSet(tags);
    }

}
