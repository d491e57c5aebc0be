/*
 * Builds the record-detail form for resolution rules across three tabs: general settings,
 * candidate thresholds and confirm/deny thresholds. createFormLayout declares twenty-five fields
 * and maps twenty-three of them to tabs. It names priority as the record title and ties four name
 * fields to the result of the script trigger on ruleID, then freezes the descriptor and returns
 * its view. Eleven of the sixteen threshold fields are enumerated lists, each defaulting to the
 * NOT_APPLICABLE key of its own threshold type. Each call builds a fresh descriptor from constants
 * only.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.layout.DynamicDependencyType;
import com.norvono.app.console.layout.DynamicTriggerResultKey;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.depend.ContainedInSetDependencyProcessor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;
import com.norvono.app.console.layout.trigger.SQLScriptTrigger;
import com.norvono.app.console.resolution.rules.AddressPrecisionThreshold;
import com.norvono.app.console.resolution.rules.MatchCountThreshold;
import com.norvono.app.console.resolution.rules.NamePrecisionThreshold;
import com.norvono.app.console.resolution.rules.SummaryCountThreshold;

import java.io.Serializable;

public class ResolveRuleBuilder
	implements
		FormLayoutBuilder,
		Serializable,
		HiddenCheckers,
		EJBConstants,
		FieldType.Constants,
		FieldWritability.Constants,
		DynamicDependencyType.Constants {

	/**
	 * These tab identifiers are used by addTab and addFieldMapping. Each one pairs with the title
	 * key of the same prefix below.
	 */
	public static final String GENERAL_TAB                 = "GENERAL";
	public static final String CANDIDATE_THRESHOLDS_TAB    = "CANDIDATE_THRESHOLDS";
	public static final String CONFIRM_THRESHOLDS_TAB	    = "CONFIRM_THRESHOLDS";

  public static final String GENERAL_TITLE_KEY                 = "label.general";
	public static final String CANDIDATE_THRESHOLDS_TITLE_KEY    = "label.candidateThresholds";
	public static final String CONFIRM_THRESHOLDS_TITLE_KEY      = "label.confirmDenyThresholds";

	/**
	 * DOB_THRESHOLD_SCRIPT_NAME feeds the list provider of dateOfBirthThreshold.
	 * DOB_THRESHOLD_BUNDLE_NAME is passed into that field's DynamicListFieldSettings.
	 */
	public static final String DOB_THRESHOLD_SCRIPT_NAME	= "com.norvono.app.console.resolution.dob-threshold-selector";
  public static final String DOB_THRESHOLD_BUNDLE_NAME = "com.norvono.resolution.rules.dobThreshold";
  
  /**
   * The SQLScriptTrigger on ruleID runs this script. The four VISIBLE_DEPENDENCY calls at the end
   * of createFormLayout read "version" from the trigger result.
   */
  public static final String NAME_COMPARATOR_TRIGGER_SCRIPT_NAME = "com.norvono.app.console.resolution.rules.namecomp-trigger";

	/**
	 * The method declares the tabs, then all fields, then the tab mappings, the record title and
	 * the dependencies, and calls freeze last. ruleID and the four name fields exist before the
	 * dependencies name them.
	 */
	public FormLayoutDescriptor createFormLayout() {

		final SimpleFormLayoutDescriptor layout =
			new SimpleFormLayoutDescriptor( "com.norvono.resolution.rules", "title.recordDetail" );

		layout.addTab( GENERAL_TAB, GENERAL_TITLE_KEY );
		layout.addTab( CANDIDATE_THRESHOLDS_TAB, CANDIDATE_THRESHOLDS_TITLE_KEY );
		layout.addTab( CONFIRM_THRESHOLDS_TAB, CONFIRM_THRESHOLDS_TITLE_KEY );

		// General section
		layout.addField("resolutionConfigID", "label.resolutionConfigID", TEXT,
		    TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true );    
		// ruleID is WRITE_ONCE and is never mapped to a tab, yet it is the only field here with a
		// trigger. That trigger runs NAME_COMPARATOR_TRIGGER_SCRIPT_NAME with the argument
		// "pipeline", the same argument the dateOfBirthThreshold provider receives.
		layout.addField("ruleID", "label.ruleID", TEXT,
		TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true,
		new SQLScriptTrigger(NAME_COMPARATOR_TRIGGER_SCRIPT_NAME, "pipeline") );

		// priority becomes the record title and is the first field mapped to the general tab.
		layout.addField("priority", "label.priority", TEXT,
		        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true );

		layout.addField("description", "label.description", TEXT_AREA,
		                    TextAreaFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false );
		// The two confidence fields share the default text settings and a null default. The three
		// BOOLEAN_LIST flags that follow use DEFAULT_EMPTY_INSTANCE.
		layout.addField("resolutionConfidence", "label.resolutionConfidence", TEXT,
		                    TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true );
		layout.addField("relationConfidence", "label.relationConfidence", TEXT,
		                    TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true );
		layout.addField("causingResolve", "label.causingResolve", BOOLEAN_LIST,
		                    BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true );
		layout.addField("denialEnabled", "label.denialEnabled", BOOLEAN_LIST,
		                    BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true );
		layout.addField("attributeDenialEnabled", "label.attributeDenialEnabled", BOOLEAN_LIST,
		                    BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true );

		// Match Thresholds
		// Name rules
		layout.addField("namePrecisionThreshold", "label.namePrecisionThreshold",
		                    ENUMERATED_LIST, new EnumeratedListFieldSettings( NamePrecisionThreshold.getProvider().exclusiveSubProvider(
		                                                                        NamePrecisionThreshold.INVALID ) ), 
		                    READ_WRITE, NamePrecisionThreshold.NOT_APPLICABLE.getKey(), true, ALWAYS_HIDDEN );

		// The three name confidence fields are plain text defaulting to "0". Like
		// namePrecisionThreshold, they are registered ALWAYS_HIDDEN. These four are the only
		// ALWAYS_HIDDEN fields, and they are the only targets of the VISIBLE_DEPENDENCY calls
		// below.
		layout.addField("givenNameConfidenceThreshold", "label.givenNameConfidenceThreshold",
		                    TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "0", true, ALWAYS_HIDDEN );
		layout.addField("surnameConfidenceThreshold", "label.surnameConfidenceThreshold", TEXT,
		                    TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "0", true, ALWAYS_HIDDEN );

		layout.addField("fullNameConfidenceThreshold", "label.fullNameConfidenceThreshold", TEXT,
		                    TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "0", true, ALWAYS_HIDDEN );

		// Number rules
		layout.addField("uniqueNumberThreshold", "label.uniqueNumberThreshold",
				                    ENUMERATED_LIST, new EnumeratedListFieldSettings( MatchCountThreshold.getProvider() ),
				                    READ_WRITE, MatchCountThreshold.NOT_APPLICABLE.getKey(),false );
		// The three number thresholds take the full MatchCountThreshold provider with no
		// exclusiveSubProvider filter. Each defaults to its NOT_APPLICABLE key.
		layout.addField("otherNumberThreshold", "label.otherNumberThreshold", ENUMERATED_LIST,
				            		new EnumeratedListFieldSettings( MatchCountThreshold.getProvider() ),
				            		READ_WRITE, MatchCountThreshold.NOT_APPLICABLE.getKey(), false );
		// closeNumberThreshold is declared with the number rules but mapped to the confirm/deny
		// tab, not the candidate tab.
		layout.addField("closeNumberThreshold", "label.closeNumberThreshold", ENUMERATED_LIST,
				            		new EnumeratedListFieldSettings( MatchCountThreshold.getProvider() ),
				            		READ_WRITE, MatchCountThreshold.NOT_APPLICABLE.getKey(), false );
		// Attribute rules
		layout.addField("attributeThreshold", "label.attributeThreshold",
				            		ENUMERATED_LIST,
				            		new EnumeratedListFieldSettings( MatchCountThreshold.getProvider() ),
				            		READ_WRITE, MatchCountThreshold.NOT_APPLICABLE.getKey(), false );
		// Address rules
		layout.addField("addressPrecisionThreshold", "label.addressPrecisionThreshold",
				            		ENUMERATED_LIST,
				            		new EnumeratedListFieldSettings( AddressPrecisionThreshold.getProvider() ),
				            		READ_WRITE, AddressPrecisionThreshold.NOT_APPLICABLE.getKey(), false );
		// approximateAddressThreshold and proximityThreshold use MatchCountThreshold.
		// addressPrecisionThreshold above uses its own AddressPrecisionThreshold provider instead.
		layout.addField("approximateAddressThreshold", "label.approximateAddressThreshold",
				            		ENUMERATED_LIST,
				            		new EnumeratedListFieldSettings( MatchCountThreshold.getProvider() ),
				            		READ_WRITE, MatchCountThreshold.NOT_APPLICABLE.getKey(), false );
		layout.addField("proximityThreshold", "label.proximityThreshold",
				            		ENUMERATED_LIST,
				            		new EnumeratedListFieldSettings( MatchCountThreshold.getProvider() ),
				            		READ_WRITE, MatchCountThreshold.NOT_APPLICABLE.getKey(), false );
		// Email rules
		layout.addField("emailAddressThreshold", "label.emailAddressThreshold",
		                    ENUMERATED_LIST,
		                    new EnumeratedListFieldSettings( MatchCountThreshold.getProvider() ),
		                    READ_WRITE, MatchCountThreshold.NOT_APPLICABLE.getKey(), false );

		// DoB rules
		layout.addField("dateOfBirthThreshold", "label.dateOfBirthThreshold",
		                    DYNAMIC_LIST,
		                    new DynamicListFieldSettings(
		                        new SQLScriptListProvider(DOB_THRESHOLD_SCRIPT_NAME, "pipeline"),
		                        1,
		                        false,
		                        DOB_THRESHOLD_BUNDLE_NAME,
		                        "label.notApplicable",
		                        "format.dobThreshold"),
		                        READ_WRITE, null, false );

		// LAS Score threshold
		layout.addField("LASScoreThreshold", "label.LASScoreThreshold", TEXT,
			TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "0.00", true );

		// Both summary thresholds use SummaryCountThreshold and default to its NOT_APPLICABLE key.
		// LASScoreThreshold above is a text field defaulting to "0.00", whereas the name
		// confidence fields default to "0".
		layout.addField("summaryDataThreshold", "label.summaryDataThreshold",
		                    ENUMERATED_LIST,
		                    new EnumeratedListFieldSettings( SummaryCountThreshold.getProvider() ),
		                    READ_WRITE, SummaryCountThreshold.NOT_APPLICABLE.getKey(), false );
		layout.addField("summaryThreshold", "label.summaryThreshold",
		                    ENUMERATED_LIST,
		                    new EnumeratedListFieldSettings( SummaryCountThreshold.getProvider() ),
		                    READ_WRITE, SummaryCountThreshold.NOT_APPLICABLE.getKey(), false );


		// General screen mapping
		layout.addFieldMapping( GENERAL_TAB, "priority" );
		// The general tab holds seven fields. resolutionConfigID and ruleID are declared but never
		// mapped, so they appear on no tab.
		layout.addFieldMapping( GENERAL_TAB, "description" );
		layout.addFieldMapping( GENERAL_TAB, "resolutionConfidence" );
		layout.addFieldMapping( GENERAL_TAB, "relationConfidence" );
		layout.addFieldMapping( GENERAL_TAB, "causingResolve" );
		layout.addFieldMapping( GENERAL_TAB, "denialEnabled" );
		layout.addFieldMapping( GENERAL_TAB, "attributeDenialEnabled" );

		// Candidate Threshold screen mapping
		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "addressPrecisionThreshold" );
		// Nine fields go to the candidate tab, including attributeThreshold, emailAddressThreshold
		// and both summary thresholds.
		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "approximateAddressThreshold" );
		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "proximityThreshold" );
		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "uniqueNumberThreshold" );
		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "otherNumberThreshold" );

		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "attributeThreshold" );
		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "emailAddressThreshold" );
		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "summaryDataThreshold" );
		layout.addFieldMapping( CANDIDATE_THRESHOLDS_TAB, "summaryThreshold" );

		// Confirm/Deny Threshold screen mapping
		layout.addFieldMapping( CONFIRM_THRESHOLDS_TAB, "namePrecisionThreshold" );
		// The confirm/deny tab holds seven fields: the four name fields governed by the
		// dependencies, plus LASScoreThreshold, closeNumberThreshold and dateOfBirthThreshold.
		layout.addFieldMapping( CONFIRM_THRESHOLDS_TAB, "givenNameConfidenceThreshold" );
		layout.addFieldMapping( CONFIRM_THRESHOLDS_TAB, "surnameConfidenceThreshold" );
		layout.addFieldMapping( CONFIRM_THRESHOLDS_TAB, "fullNameConfidenceThreshold" );
		layout.addFieldMapping( CONFIRM_THRESHOLDS_TAB, "LASScoreThreshold" );
		layout.addFieldMapping( CONFIRM_THRESHOLDS_TAB, "closeNumberThreshold" );
		// The choices for dateOfBirthThreshold come from DOB_THRESHOLD_SCRIPT_NAME run with
		// "pipeline". Its settings also carry the bundle name, "label.notApplicable" and
		// "format.dobThreshold", and its default is null.
		layout.addFieldMapping( CONFIRM_THRESHOLDS_TAB, "dateOfBirthThreshold" );

		layout.addRecordTitleProperty( "priority" );

		// All four dependencies have ruleID as their source and read the trigger result at index 0
		// under "version". namePrecisionThreshold is paired with the value "1".
		layout.addDependency(
				VISIBLE_DEPENDENCY, "ruleID", "namePrecisionThreshold", Boolean.class, false,
				new ContainedInSetDependencyProcessor(
                         new DynamicTriggerResultKey( 0, "version" ), "1", true ) );
		// The three confidence fields are paired with "2" on the same key. For example, a version
		// of "2" equals the value given to these processors but not the "1" given to
		// namePrecisionThreshold.
		layout.addDependency(
				VISIBLE_DEPENDENCY, "ruleID", "givenNameConfidenceThreshold", Boolean.class, false,
				new ContainedInSetDependencyProcessor(
                         new DynamicTriggerResultKey( 0, "version" ), "2", true ) );
		layout.addDependency(
				VISIBLE_DEPENDENCY, "ruleID", "surnameConfidenceThreshold", Boolean.class, false,
				new ContainedInSetDependencyProcessor(
                         new DynamicTriggerResultKey( 0, "version" ), "2", true ) );
		layout.addDependency(
				VISIBLE_DEPENDENCY, "ruleID", "fullNameConfidenceThreshold", Boolean.class, false,
				new ContainedInSetDependencyProcessor(
                         new DynamicTriggerResultKey( 0, "version" ), "2", true ) );

		// freeze runs after the last dependency, and the method returns the descriptor's view
		// rather than the descriptor itself.
		layout.freeze();

		return layout.getView();
	}

}
