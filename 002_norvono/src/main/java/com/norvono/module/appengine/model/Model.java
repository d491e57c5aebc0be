/*
 * Holds a metadata object and a model data object, both fixed at construction and exposed only
 * through their getters.
 */
package com.norvono.module.appengine.model;

import java.io.Serializable;

public class Model
	implements Serializable
{
	private Object metaData;
	private Object modelData;

	public Model(Object metaData, Object modelData)
	{
		this.metaData = metaData;
		this.modelData = modelData;
	}
	
	public Object getMetaData()
	{
		return this.metaData;
	}

	public Object getModelData()
	{
		return this.modelData;
	}
}
