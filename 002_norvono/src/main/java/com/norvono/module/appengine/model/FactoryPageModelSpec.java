package com.norvono.module.appengine.model;

import com.norvono.core.factory.AbstractFactoryFreezable;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.module.appengine.ProcessContextAccessor;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Page-model settings read from the factory settings map. All reading happens in doFactoryPrepare,
 * which also freezes the object, so the setters work only before that point or on instances filled
 * in code. A valid spec needs a model name, a backing model name and at least one of the three
 * process-context accessors.
 */
public class FactoryPageModelSpec extends AbstractFactoryFreezable
    implements PageModelSpec
{
    // Constants.
    
    public static final int DEFAULT_RECORDS_PER_PAGE = 10;
        
    /**
     * The factory settings key whose value is the name of the model to
     * which these settings apply.
     */
    public static final String MODEL_NAME_KEY = "MODEL_NAME";
    
    /**
     * The factory settings key whose value is the name of the model whose
     * data backs this model.
     */
    public static final String BACKING_MODEL_NAME_KEY = "BACKING_MODEL_NAME";
    
    /**
     * The key that is used to specify the number of records that should
     * appear on each page.
     */
    public static final String RECORDS_PER_PAGE_KEY = "RECORDS_PER_PAGE";
    
    /**
     * The key that is used to specify whether we should display the last
     * page by default.  If not set, we will go with the default.
     */
    public static final String DEFAULT_TO_LAST_KEY = "DEFAULT_TO_LAST";
    
    /**
     * The key whose associated value specifies the key within the process
     * context of the current page that should be displayed.
     */
    public static final String TARGET_PAGE_ACCESSOR_KEY =
        "TARGET_PAGE_ACCESSOR";
    
    /**
     * The key that is used to specify the key to find within the process 
     * context of the current record that should be displayed.
     */
    public static final String TARGET_RECORD_ACCESSOR_KEY =
        "TARGET_RECORD_ACCESSOR";
    
    /**
     * The key whose associated value specifies the key that must be present
     * within the process context whenever the current record is accessed
     * that was used to create this page model.
     */
    
    public static final String SOURCE_RECORD_ACCESSOR_KEY =
        "SOURCE_RECORD_ACCESSOR";
    
    /**
     * The logger; it is registered under the ModelBeanTagger name.
     */

    private static final Logger LOGGER =
        Logger.getLogger(ModelBeanTagger.class.getName());
    
    // Members

    /**
     * The name of this model.
     */
    
    private String modelName = null;
    
    /**
     * The name of the model whose data we should use to provide
     * backing information for this model.
     */
    
    private String backingModelName = null;
    
    /**
     * The number of records per page to display.
     */

    private int recordsPerPage = DEFAULT_RECORDS_PER_PAGE;

    /**
     * Whether we should display the last page by default.
     */

    private boolean defaultToLast = false;
    
    /**
     * The key within the process context whose associated value
     * specifies the selected page.
     */

    private ProcessContextAccessor targetPageAccessor = null;
    
    /**
     * The key within the process context whose associated value
     * specifies the id of the selected item.
     */

    private ProcessContextAccessor targetRecordAccessor = null;
    
    /**
     * The key within the process context whose associated value
     * specifies the id value that this list is associated with.
     */

    private ProcessContextAccessor sourceRecordAccessor = null;
    
    // Constructors
    
    /**
     * Creates a new instance of FactoryPageModelSpec.
     */

    public FactoryPageModelSpec()
    {
        super(false);
    }
    
    // AbstractFactoryFreezable Overrides
    
    /**
     * @see  AbstractFactoryFreezable#doFactoryPrepare()
     */

    protected List doFactoryPrepare()
        throws IllegalSettingsException
    {
        // The third argument to getValue marks a setting as required; the model name and backing
        // model name are required, and every later setting is optional.
        Map factorySettings = getFactorySettings();
        
        this.setModelName(
            (String)FactoryObjectUtilities.getValue(
                factorySettings,
                FactoryPageModelSpec.MODEL_NAME_KEY,
                true,
                String.class
            )
        );
        
        this.setBackingModelName(
            (String)FactoryObjectUtilities.getValue(
                factorySettings,
                FactoryPageModelSpec.BACKING_MODEL_NAME_KEY,
                true,
                String.class
            )
        );
        
        // Optional settings replace the field defaults only when present, so an absent
        // RECORDS_PER_PAGE keeps 10 and an absent DEFAULT_TO_LAST keeps false.
        Integer recordsPerPage =
            (Integer)FactoryObjectUtilities.getValue(
                factorySettings,
                FactoryPageModelSpec.RECORDS_PER_PAGE_KEY,
                false,
                Integer.class
            );
        
        if (recordsPerPage != null)
        {
            // A configured value of 0 or below is rejected here by setRecordsPerPage with
            // IllegalArgumentException, not with IllegalSettingsException.
            this.setRecordsPerPage(recordsPerPage.intValue());
        }

        Boolean defaultToLast =
            (Boolean)FactoryObjectUtilities.getValue(
                factorySettings,
                FactoryPageModelSpec.DEFAULT_TO_LAST_KEY,
                false,
                Boolean.class
            );
        
        if (defaultToLast != null)
        {
            this.setLastPageDefault(defaultToLast.booleanValue());
        }

        // An absent accessor is not set, so its field stays null.
        ProcessContextAccessor targetPageAccessor =
            (ProcessContextAccessor)FactoryObjectUtilities.getValue(
                factorySettings,
                FactoryPageModelSpec.TARGET_PAGE_ACCESSOR_KEY,
                false,
                ProcessContextAccessor.class
            );
        
        if (targetPageAccessor != null)
        {
            this.setTargetPageAccessor(targetPageAccessor);
        }

        ProcessContextAccessor targetRecordAccessor =
            (ProcessContextAccessor)FactoryObjectUtilities.getValue(
                factorySettings,
                FactoryPageModelSpec.TARGET_RECORD_ACCESSOR_KEY,
                false,
                ProcessContextAccessor.class
            );
        
        if (targetRecordAccessor != null)
        {
            this.setTargetRecordAccessor(targetRecordAccessor);
        }
        
        ProcessContextAccessor sourceRecordAccessor =
            (ProcessContextAccessor)FactoryObjectUtilities.getValue(
                factorySettings,
                FactoryPageModelSpec.SOURCE_RECORD_ACCESSOR_KEY,
                false,
                ProcessContextAccessor.class
            );
        
        if (sourceRecordAccessor != null)
        {
            this.setSourceRecordAccessor(sourceRecordAccessor);
        }
        
        // Each accessor is optional on its own, but not all three may be missing. The locals can
        // be tested in place of the fields because a field is only set when its local is non-null.
        // This is the same rule assertValid enforces, reported here with the settings map.
        if (
            (targetPageAccessor == null)
         && (targetRecordAccessor == null)
         && (sourceRecordAccessor == null)
        )
        {
            throw new IllegalSettingsException(
                "At least one of the '" 
              + FactoryPageModelSpec.TARGET_PAGE_ACCESSOR_KEY + "', '" 
              + FactoryPageModelSpec.TARGET_RECORD_ACCESSOR_KEY + "', or '" 
              + FactoryPageModelSpec.SOURCE_RECORD_ACCESSOR_KEY + "' factory "
              + "settings must be provided.  "
              + "settings=[ " + factorySettings + " ]"
            );
        }
        
        // Freezing must come after every setter call, since each setter calls assertNotFrozen and
        // would throw IllegalStateException once frozen.
        this.freeze();
        
        // This spec declares no dependencies on other factory objects.
        return Collections.EMPTY_LIST;
    }
    
    /**
     * @see com.norvono.core.factory.AbstractFactoryFreezable
     *      #doFactoryInitialize()
     */

    protected int doFactoryInitialize()
        throws IllegalSettingsException
    {
        // Nothing is left to do: doFactoryPrepare has already read every setting and frozen the
        // object.
        return 0;
    }
    
    // ModelSpec Implementation
    
    /**
     * @see ModelSpec#getModelName()
     */

    public String getModelName()
    {
        return this.modelName;
    }
    
    /**
     * @see PageModelSpec#getBackingModelName()
     */

    public String getBackingModelName()
    {
        return this.backingModelName;
    }

    /**
     * @see PageModelSpec#getRecordsPerPage()
     */

    public int getRecordsPerPage()
    {
        return this.recordsPerPage;
    }
    
    /**
     * @see PageModelSpec#isLastPageDefault()
     */

    public boolean isLastPageDefault()
    {
        return this.defaultToLast;
    }
    
    /**
     * @see PageModelSpec#getTargetPageAccessor()
     */

    public ProcessContextAccessor getTargetPageAccessor()
    {
        return this.targetPageAccessor;
    }

    /**
     * @see PageModelSpec#getTargetRecordAccessor()
     */

    public ProcessContextAccessor getTargetRecordAccessor()
    {
        return this.targetRecordAccessor;
    }

    /**
     * @see PageModelSpec#getSourceRecordAccessor()
     */

    public ProcessContextAccessor getSourceRecordAccessor()
    {
        return this.sourceRecordAccessor;
    }

    // Other Accessors

    /**
     * @see PageModelSpec#setModelName(java.lang.String)
     */

    public void setModelName(String modelName)
        throws NullPointerException, IllegalStateException
    {
        this.assertNotFrozen();
        
        // Null is rejected, but an empty string is accepted.
        if (modelName == null)
        {
            throw new NullPointerException(
                "The specified model name cannot be null."
            );
        }
        
        this.modelName = modelName;
        
        this.markDirty();
    }
    
    /**
     * @see PageModelSpec#setBackingModelName(java.lang.String)
     */

    public void setBackingModelName(String backingModelName)
        throws NullPointerException, IllegalStateException
    {
        this.assertNotFrozen();
        
        if (backingModelName == null)
        {
            throw new NullPointerException(
                "The specified backing model name cannot be null."
            );
        }
        
        this.backingModelName = backingModelName;
        
        this.markDirty();
    }

    /**
     * @see PageModelSpec#setRecordsPerPage(int)
     */

    public void setRecordsPerPage(int recordsPerPage)
        throws IllegalArgumentException, IllegalStateException
    {
        this.assertNotFrozen();
        
        // Only positive counts are allowed; 1 gives one record per page.
        if (recordsPerPage <= 0)
        {
            throw new IllegalArgumentException(
                "The specified number of records per page must be a positive "
              + "integer.  "
              + "recordsPerPage=[ " + recordsPerPage + " ]"
            );
        }
        
        this.recordsPerPage = recordsPerPage;
        
        this.markDirty();
    }

    /**
     * @see PageModelSpec#setLastPageDefault(boolean)
     */

    public void setLastPageDefault(boolean defaultToLast)
        throws IllegalStateException
    {
        this.assertNotFrozen();
        
        this.defaultToLast = defaultToLast;
        
        this.markDirty();
    }

    /**
     * @see PageModelSpec#setTargetPageAccessor(ProcessContextAccessor)
     */

    public void setTargetPageAccessor(ProcessContextAccessor targetPageAccessor)
        throws IllegalStateException
    {
        // Null is accepted and clears the accessor, although assertValid still requires at least
        // one of the three accessors.
        this.assertNotFrozen();
        
        this.targetPageAccessor = targetPageAccessor;
        
        this.markDirty();
    }

    /**
     * @see PageModelSpec#setTargetRecordAccessor(ProcessContextAccessor)
     */

    public void setTargetRecordAccessor(
        ProcessContextAccessor targetRecordAccessor
    )
        throws IllegalStateException
    {
        this.assertNotFrozen();
        
        this.targetRecordAccessor = targetRecordAccessor;
        
        this.markDirty();
    }

    /**
     * @see PageModelSpec#setSourceRecordAccessor(ProcessContextAccessor)
     */

    public void setSourceRecordAccessor(
        ProcessContextAccessor sourceRecordAccessor
    )
        throws IllegalStateException
    {
        this.assertNotFrozen();
        
        this.sourceRecordAccessor = sourceRecordAccessor;

        this.markDirty();
    }

    // AbstractFreezable Overrides
    
    /**
     * @see  AbstractFreezable#assertValid()
     */
    
    protected void assertValid()
        throws IllegalStateException
    {
        // Repeats the rules of doFactoryPrepare for instances filled through the setters. The
        // records-per-page and last-page fields are not checked, because their setters and
        // defaults always leave them with usable values.
        if (this.modelName == null)
        {
            throw new IllegalStateException(
                "The model name has not been provided."
            );
        }
        if (this.backingModelName == null)
        {
            throw new IllegalStateException(
                "The backing model name has not been provided."
            );
        }
        if (
            (this.targetRecordAccessor == null)
          &&
            (this.targetPageAccessor == null)
          &&
            this.sourceRecordAccessor == null
        )
        {
            throw new IllegalStateException(
                "At least one of the target record, source record, or target "
              + "page accessors must be provided."
            );
        }
    }

    // Accessors
    
    /**
     * @see FactoryPageModelSpec#getView()
     */
    
    public PageModelSpec getView()
    {
        return (PageModelSpec)this.getViewProxy();
    }

    /**
     * @see  Object#toString()
     */
    
    public String toString()
    {
        // Fields that are still null print as "null".
        return 
            "class=[ " 
          + this.getClass().getName() 
          + " ], modelName=[ " 
          + this.getModelName()
          + " ], backingModelName=[ "
          + this.getBackingModelName()
          + " ], recordsPerPage=[ " 
          + this.getRecordsPerPage() 
          + " ], lastPageDefault=[ "
          + this.isLastPageDefault()
          + " ], targetPageAccessor=[ "
          + this.getTargetPageAccessor()
          + " ], targetRecordAccessor=[ "
          + this.getTargetRecordAccessor()
          + " ], sourceRecordAccessor=[ "
          + this.getSourceRecordAccessor()
          + " ]";
    }

}
