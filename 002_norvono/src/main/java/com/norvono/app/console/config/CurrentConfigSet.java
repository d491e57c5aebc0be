/*
 * Holds a configuration, one revision and an editor flag together, all fixed at construction.
 * There are no setters, and the references are kept as given.
 */
package com.norvono.app.console.config;

public class CurrentConfigSet
{
	private ConfigData config;
	private ConfigRevisionData configRevision;
	private boolean editor;
	
	public CurrentConfigSet(ConfigData config, ConfigRevisionData configRevision, boolean editor)
	{
		this.config = config;
		this.configRevision = configRevision;
		this.editor = editor;
	}
	
	public ConfigData getConfig()
	{
		return this.config;
	}
	
	public ConfigRevisionData getConfigRevision()
	{
		return this.configRevision;
	}
	
	public boolean isEditor()
	{
		return this.editor;
	}
}
