package com.norvono.module.appengine.model;

import com.norvono.module.appengine.ProcessContextAccessor;

/**
 * This interface defines the behavior of an object that retrieves some kind
 * of model data from a particular process context.
 */
public interface PageModelSpec
{
//- MODEL PROCESSOR METHODS -
  /**
   * This method returns the name of the model to be processed by this instance.
   * The name of the model is used for reference by the page composition mechanism.
   *
   *
   * @return the model name
   */
  public String getModelName();

  /**
   *  This method returns the name of the model that backs this model instance.
   * The backing model is used to obtain the actual source of the page information being held by this instance.
   * If not backed by another model, a null value is returned.
   *
   *
   * @return name of the model to use for obtaining the raw source for this instance
   */
  public String getBackingModelName();

  /**
   * This denotes the page size for the record set being determined for a
   * page view.
   *
   *
   * @return the maximum number of records per page
   */
  public int getRecordsPerPage();

  /**
   * This method indicates that the last page of the model records is to be used
   * if one has not been obtained from the source page model.
   *
   *
   * @return true to use the last page of the model data as the default, false
   *         otherwise to start at the first page
   */
  public boolean isLastPageDefault();

  /**
   * This method returns the accessor used by this instance to obtain the ultimate
   * value it returns as the managed object to the PageModel.
   * If no explicit target accessor is specified to be used, a null value is returned.
   *
   *
   * @return the context accessor used to obtain the target model value
   */
  public ProcessContextAccessor getTargetPageAccessor();

  /**
   * This method returns the accessor to be used to obtain the target object
   * this PageModel is to directly use to obtain it's records.
   * A direct instance of the data model is to be returned.
   *
   *
   * @return the context accessor used to get the bean to be used directly by the PageModel
   */
  public ProcessContextAccessor getTargetRecordAccessor();

  /**
   * This method returns the accessor that allows the obtention of the actual
   * data used by this instance to get it's records from.
   *
   *
   * @return PCA instance to obtain the target records for processing by
   *         the PageModel; null value results if this instance is provided
   *         the records directly
   */
  public ProcessContextAccessor getSourceRecordAccessor();
} // PageModelSpec
