-- Schema of the program's databases (default, pipeline and cme), in DDL that H2 accepts in Oracle
-- compatibility mode. The start (com.norvono.app.Main) applies this file to each of the three
-- databases when it holds no table yet, so every table is found whichever database a component uses.
-- Statements end with ';' at the end of a line; lines starting with '--' are comments.

-- Stand-ins for the Oracle catalog view and built-in function that the oracle data access classes use.
CREATE VIEW user_sequences AS
    SELECT sequence_name FROM INFORMATION_SCHEMA.SEQUENCES WHERE sequence_schema = CURRENT_SCHEMA;
CREATE ALIAS TO_DSINTERVAL FOR 'com.norvono.stubs.database.OracleFunctions.toDsInterval';

-- Sequences of the oracle data access classes (NativeOracleSequencer).
CREATE SEQUENCE seq_config_id START WITH 1;
CREATE SEQUENCE seq_config_rev_id START WITH 1;
CREATE SEQUENCE seq_config_act_id START WITH 1;
CREATE SEQUENCE seq_dqm_rule_id START WITH 1;
CREATE SEQUENCE seq_fast_match_id START WITH 1;
CREATE SEQUENCE seq_fast_match_config_id START WITH 1;
CREATE SEQUENCE seq_location_id START WITH 1;
CREATE SEQUENCE seq_match_merge_attr_id START WITH 1;
CREATE SEQUENCE seq_resolution_config_id START WITH 1;
CREATE SEQUENCE seq_las_match_config_id START WITH 1;
CREATE SEQUENCE seq_match_merge_rules_id START WITH 1;
CREATE SEQUENCE seq_routing_rules_id START WITH 1;
CREATE SEQUENCE seq_sep_config_id START WITH 1;
CREATE SEQUENCE seq_src_sys_id START WITH 1;
CREATE SEQUENCE seq_large_resource_values_id START WITH 100000000;
CREATE SEQUENCE seq_sec_user_id START WITH 1;
CREATE SEQUENCE seq_sec_group_member_id START WITH 1;
CREATE SEQUENCE seq_sec_group_id START WITH 1;
CREATE SEQUENCE seq_sec_privilege_id START WITH 1;
CREATE SEQUENCE seq_sec_permission_id START WITH 1;

-- Named counters of GenericSequencer.
CREATE TABLE system_sequence (
    sequence_name VARCHAR(128) NOT NULL,
    sequence_value BIGINT NOT NULL,
    PRIMARY KEY (sequence_name)
);

-- Tables mapped by the data access classes (SimpleSQLTable and the table builders).

-- DefaultAttributeTypeDataAccess
CREATE TABLE attr_type (
    attr_type_id INTEGER NOT NULL,
    attr_type VARCHAR(4000),
    attr_desc VARCHAR(4000),
    attr_class VARCHAR(4000),
    data_type VARCHAR(4000),
    match_level INTEGER,
    rec_stat VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000),
    keep_hist CHAR(1),
    attr_display_level INTEGER,
    PRIMARY KEY (attr_type_id)
);

-- DefaultCodeDataAccess
CREATE TABLE codes (
    code_type VARCHAR(4000),
    code VARCHAR(4000),
    code_desc VARCHAR(4000),
    rec_stat VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000)
);

-- DefaultConfigDataAccess
CREATE TABLE configs (
    config_id INTEGER NOT NULL,
    name VARCHAR(4000),
    product_type VARCHAR(4000),
    description VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    PRIMARY KEY (config_id)
);

-- DefaultConfigRevisionDataAccess
CREATE TABLE config_revisions (
    config_rev_id INTEGER NOT NULL,
    config_id INTEGER,
    revision_number INTEGER,
    state VARCHAR(4000),
    editor_count INTEGER,
    notes VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_finalize_dt TIMESTAMP,
    PRIMARY KEY (config_rev_id)
);

-- DefaultConfigRevisionDataAccess
CREATE TABLE config_editors (
    config_rev_id INTEGER,
    user_name VARCHAR(4000),
    sys_create_dt TIMESTAMP
);

-- DefaultConfigRevisionDataAccess
CREATE TABLE config_activations (
    sequence_id INTEGER NOT NULL,
    config_rev_id INTEGER,
    sys_activate_dt TIMESTAMP,
    sys_deactivate_dt TIMESTAMP,
    PRIMARY KEY (sequence_id)
);

-- DefaultConfigRevisionDataAccess
CREATE TABLE config_activate_scripts (
    sequence_id INTEGER,
    select_script_name VARCHAR(4000),
    delete_script_name VARCHAR(4000),
    pre_insert_script_name VARCHAR(4000),
    insert_script_name VARCHAR(4000),
    post_insert_script_name VARCHAR(4000)
);

-- DefaultConfigRevisionDataAccess
CREATE TABLE config_import_scripts (
    sequence_id INTEGER,
    select_script_name VARCHAR(4000),
    delete_script_name VARCHAR(4000),
    pre_insert_script_name VARCHAR(4000),
    insert_script_name VARCHAR(4000),
    post_insert_script_name VARCHAR(4000)
);

-- DefaultConflictRuleDataAccess
CREATE TABLE conflict_rules (
    conflict_rules_id INTEGER NOT NULL,
    conflict_rules_desc VARCHAR(4000),
    conflict_rules_sev VARCHAR(4000),
    role_code_id1 INTEGER,
    role_code_id2 INTEGER,
    min_alert_threshold INTEGER,
    PRIMARY KEY (conflict_rules_id)
);

-- DefaultDQMFunctionDataAccess
CREATE TABLE dqm_function (
    func_num INTEGER,
    func_desc VARCHAR(4000),
    can_fix CHAR(1),
    num_param INTEGER,
    unlimited_param CHAR(1)
);

-- DefaultDQMRuleDataAccess
CREATE TABLE dqm_rule (
    rule_id INTEGER NOT NULL,
    segment_name VARCHAR(4000),
    rule_order INTEGER,
    tag_name VARCHAR(4000),
    func_num INTEGER,
    fix CHAR(1),
    enabled CHAR(1),
    rule_filter VARCHAR(4000),
    umf_exclude VARCHAR(4000),
    PRIMARY KEY (rule_id)
);

-- DefaultMultiFunctionRuleDataAccess
CREATE TABLE multi_func_rules (
    rule_id INTEGER,
    validation VARCHAR(4000),
    scope VARCHAR(4000),
    rule_value VARCHAR(4000),
    error_level VARCHAR(4000)
);

-- DefaultMultiFunctionRuleDataAccess
CREATE TABLE multi_func_rule_functions (
    rule_id INTEGER,
    func_num INTEGER,
    order_num INTEGER
);

-- DefaultSingleFunctionRuleDataAccess
CREATE TABLE single_func_rules (
    rule_id INTEGER,
    validation VARCHAR(4000),
    func_num INTEGER,
    param_num INTEGER,
    rule_value VARCHAR(4000),
    error_level VARCHAR(4000)
);

-- DefaultDataSourceDataAccess
CREATE TABLE dsrc_code (
    dsrc_id INTEGER NOT NULL,
    dsrc_code VARCHAR(4000),
    dsrc_desc VARCHAR(4000),
    rec_stat VARCHAR(4000),
    role_code_id INTEGER,
    loc_id INTEGER,
    srcsys_id INTEGER,
    conf_level INTEGER,
    dsrc_class_id INTEGER,
    sep_level INTEGER,
    mm_config_id INTEGER,
    dsn_config_id INTEGER,
    las_match_level INTEGER,
    allow_remerge SMALLINT,
    allow_unresolve SMALLINT,
    attr_confirm SMALLINT,
    trust_acd_flag CHAR(1),
    detach_process SMALLINT,
    fast_config_id INTEGER,
    for_search_flag SMALLINT,
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000),
    PRIMARY KEY (dsrc_id)
);

-- DefaultDQMMemoryTableDataAccess
CREATE TABLE DQM_MEMORY_TABLE (
    table_name VARCHAR(4000),
    key_field_name VARCHAR(4000),
    id_field_name VARCHAR(4000),
    status_field_name VARCHAR(4000),
    retrieval_list VARCHAR(4000),
    field_list VARCHAR(4000),
    include_dsrc_id CHAR(1),
    load_level CHAR(1)
);

-- DefaultFastMatchConfigDataAccess
CREATE TABLE FAST_MATCH_CONFIG (
    config_id BIGINT NOT NULL,
    fast_config_id BIGINT,
    match_seq BIGINT,
    match_type VARCHAR(4000),
    segment_name VARCHAR(4000),
    PRIMARY KEY (config_id)
);

-- DefaultFastMatchDataAccess
CREATE TABLE FAST_MATCH (
    fast_config_id BIGINT NOT NULL,
    name VARCHAR(4000),
    PRIMARY KEY (fast_config_id)
);

-- DefaultSegmentTableConvDataAccess
CREATE TABLE SEGMENT_TABLE_CONV (
    segment_name VARCHAR(4000),
    table_name VARCHAR(4000)
);

-- DefaultGenericThresholdDataAccess
CREATE TABLE GENERIC_THRESHOLD (
    elem_name VARCHAR(4000),
    elem_code VARCHAR(4000),
    threshold INTEGER,
    sys_create_dt TIMESTAMP,
    sys_create_us VARCHAR(4000)
);

-- DefaultEntityTypeDataAccess
CREATE TABLE entity_type (
    entity_type_id INTEGER NOT NULL,
    entity_type VARCHAR(4000),
    entity_desc VARCHAR(4000),
    mm_config_id INTEGER,
    generic_contrib SMALLINT,
    conflict_contrib SMALLINT,
    search_type SMALLINT,
    allow_resolve SMALLINT,
    PRIMARY KEY (entity_type_id)
);

-- DefaultLocationDataAccess
CREATE TABLE location (
    loc_id INTEGER NOT NULL,
    loc_code VARCHAR(4000),
    loc_name VARCHAR(4000),
    district_code VARCHAR(4000),
    emp_co VARCHAR(4000),
    latitude VARCHAR(4000),
    longitude VARCHAR(4000),
    rec_stat VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000),
    PRIMARY KEY (loc_id)
);

-- DefaultNodeDataAccess
CREATE TABLE node_list (
    node_id VARCHAR(4000),
    node_desc VARCHAR(4000),
    enabled CHAR(1),
    server VARCHAR(4000)
);

-- NodeLogTableBuilder
CREATE TABLE node_log (
    log_id BIGINT,
    log_date TIMESTAMP,
    node_id VARCHAR(4000),
    msg_code VARCHAR(4000),
    msg_text VARCHAR(4000),
    error_level VARCHAR(4000)
);

-- DefaultNumberTypeDataAccess
CREATE TABLE num_type (
    num_type_id INTEGER NOT NULL,
    num_type VARCHAR(4000),
    num_desc VARCHAR(4000),
    num_class VARCHAR(4000),
    min_length INTEGER,
    max_length INTEGER,
    unique_flag CHAR(1),
    valid_mask VARCHAR(4000),
    valid_mask_fill VARCHAR(4000),
    fill_char VARCHAR(4000),
    match_criteria CHAR(1),
    rec_stat VARCHAR(4000),
    hash_len INTEGER,
    keep_hist CHAR(1),
    loc_conf_weight INTEGER,
    loc_deny_weight INTEGER,
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000),
    PRIMARY KEY (num_type_id)
);

-- DefaultAttributeDataAccess
CREATE TABLE match_merge_attr (
    attr_conf_id INTEGER NOT NULL,
    mm_config_id INTEGER,
    priority_id CHAR(3),
    attr_conf_desc VARCHAR(4000),
    attr_type_id INTEGER,
    conf_weight DOUBLE PRECISION,
    denial_weight DOUBLE PRECISION,
    PRIMARY KEY (attr_conf_id)
);

-- DefaultResolveConfigDataAccess
CREATE TABLE resolution_config (
    res_config_id INTEGER NOT NULL,
    res_config_code VARCHAR(4000),
    res_config_desc VARCHAR(4000),
    PRIMARY KEY (res_config_id)
);

-- DefaultConfirmDenyDataAccess
CREATE TABLE match_merge_conf (
    mm_conf_id INTEGER,
    priority_id CHAR(3),
    config_id INTEGER,
    score_weight DECIMAL(19,4),
    conf_desc VARCHAR(4000),
    elem_name VARCHAR(4000),
    conf_value INTEGER
);

-- DefaultLASMatchConfigDataAccess
CREATE TABLE las_match_config (
    las_config_id BIGINT NOT NULL,
    culture VARCHAR(4000),
    srd_match VARCHAR(4000),
    las_match VARCHAR(4000),
    min_srd_threshold VARCHAR(4000),
    meet_both_thresholds VARCHAR(4000),
    swap_given_surname SMALLINT,
    PRIMARY KEY (las_config_id)
);

-- DefaultResolveRuleDataAccess
CREATE TABLE match_merge_rules (
    mm_rule_id INTEGER NOT NULL,
    mm_config_id INTEGER,
    priority_id CHAR(3),
    mm_rule_desc VARCHAR(4000),
    like_conf INTEGER,
    rel_conf INTEGER,
    make_merge SMALLINT,
    allow_denial SMALLINT,
    allow_attr_denial SMALLINT,
    name_cnt INTEGER,
    eas_gn_conf INTEGER,
    eas_sn_conf INTEGER,
    eas_fn_conf INTEGER,
    las_score DOUBLE PRECISION,
    unum_data_cnt INTEGER,
    onum_data_cnt INTEGER,
    onum_close_cnt INTEGER,
    attr_data_cnt INTEGER,
    addr_data_cnt INTEGER,
    approx_cnt INTEGER,
    proximity_cnt INTEGER,
    email_data_cnt INTEGER,
    dob_cnt INTEGER,
    tot_data INTEGER,
    tot_cnt INTEGER,
    PRIMARY KEY (mm_rule_id)
);

-- DefaultRoleCodeDataAccess
CREATE TABLE role_code (
    role_code_id INTEGER NOT NULL,
    role_code VARCHAR(4000),
    role_desc VARCHAR(4000),
    role_class VARCHAR(4000),
    rec_stat VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000),
    PRIMARY KEY (role_code_id)
);

-- DefaultRoutingRuleDataAccess
CREATE TABLE routing_rules (
    route_id INTEGER NOT NULL,
    from_node_id VARCHAR(4000),
    route_seq CHAR(3),
    doc_type VARCHAR(4000),
    route_filter VARCHAR(4000),
    dest_node_id VARCHAR(4000),
    enabled CHAR(1),
    PRIMARY KEY (route_id)
);

-- DefaultSeparationConfigDataAccess
CREATE TABLE sep_config (
    config_id INTEGER NOT NULL,
    cache_exp BIGINT,
    max_que_load BIGINT,
    max_depth BIGINT,
    retry_delay BIGINT,
    max_retries BIGINT,
    min_like_conf BIGINT,
    min_rel_conf BIGINT,
    min_path_strength BIGINT,
    do_full_analysis VARCHAR(4000),
    sep_config_code VARCHAR(4000),
    sep_config_desc VARCHAR(4000),
    max_conflict_degree BIGINT,
    PRIMARY KEY (config_id)
);

-- DefaultConsoleSettingsDataAccess
CREATE TABLE srd_product_versions (
    product VARCHAR(4000),
    version VARCHAR(4000)
);

-- DefaultSourceSystemDataAccess
CREATE TABLE src_sys (
    srcsys_id INTEGER NOT NULL,
    srcsys_code VARCHAR(4000),
    srcsys_desc VARCHAR(4000),
    rec_stat VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000),
    PRIMARY KEY (srcsys_id)
);

-- DefaultUMFExceptionDataAccess
CREATE TABLE umf_except (
    ex_id BIGINT,
    umf_id BIGINT,
    dsrc_id SMALLINT,
    node_id VARCHAR(4000),
    proc_date TIMESTAMP,
    func_num SMALLINT,
    func_rtnval SMALLINT,
    func_errtext CLOB,
    ex_code VARCHAR(4000),
    ex_ref1 VARCHAR(4000),
    ex_ref2 VARCHAR(4000),
    table_name VARCHAR(4000),
    table_id BIGINT,
    elem_name VARCHAR(4000),
    elem_value VARCHAR(4000),
    disp_stat VARCHAR(4000),
    disp_method VARCHAR(4000),
    disp_uid VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000)
);

-- DefaultUMFExceptionDataAccess
CREATE TABLE umf_log (
    umf_id BIGINT,
    from_node VARCHAR(4000),
    doc_type VARCHAR(4000),
    doc_ref VARCHAR(4000),
    dsrc_code VARCHAR(4000),
    dsrc_ref VARCHAR(4000),
    dsrc_action VARCHAR(4000),
    num_type VARCHAR(4000),
    num_value VARCHAR(4000),
    proc_stat VARCHAR(4000),
    retry_count SMALLINT,
    rcv_dt TIMESTAMP,
    ast_dt TIMESTAMP,
    dqm_dt TIMESTAMP,
    ldr_dt TIMESTAMP,
    mm_stat SMALLINT,
    entity_id BIGINT,
    trip_id BIGINT,
    tran_id BIGINT,
    match_id BIGINT,
    org_umf_text VARCHAR(4000)
);

-- DefaultUMFOutputFormatDataAccess
CREATE TABLE UMF_OUTPUT_FORMAT (
    format_id INTEGER NOT NULL,
    format_code VARCHAR(4000),
    route_direction VARCHAR(4000),
    enabled CHAR(1),
    system_required CHAR(1),
    PRIMARY KEY (format_id)
);

-- DefaultProviderDataAccess
CREATE TABLE large_resource_values (
    large_value_id INTEGER NOT NULL,
    large_value CLOB,
    PRIMARY KEY (large_value_id)
);

-- GroupMemberTableBuilder
CREATE TABLE sec_group_member (
    member_id BIGINT NOT NULL,
    group_id BIGINT,
    user_id BIGINT,
    audit_id BIGINT,
    sys_create_dt TIMESTAMP,
    sys_create_us VARCHAR(4000),
    sys_delete_dt TIMESTAMP,
    sys_delete_us VARCHAR(4000),
    PRIMARY KEY (member_id)
);

-- UserTableBuilder
CREATE TABLE sec_user (
    user_id BIGINT NOT NULL,
    user_name VARCHAR(4000),
    audit_id BIGINT,
    password_digest VARCHAR(4000),
    first_name VARCHAR(4000),
    middle_name VARCHAR(4000),
    last_name VARCHAR(4000),
    external_id VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_create_us VARCHAR(4000),
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000),
    sys_delete_dt TIMESTAMP,
    sys_delete_us VARCHAR(4000),
    PRIMARY KEY (user_id)
);

-- GroupTableBuilder
CREATE TABLE sec_group (
    group_id BIGINT NOT NULL,
    group_name VARCHAR(4000),
    audit_id BIGINT,
    description VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_create_us VARCHAR(4000),
    sys_lstupd_dt TIMESTAMP,
    sys_lstupd_us VARCHAR(4000),
    sys_delete_dt TIMESTAMP,
    sys_delete_us VARCHAR(4000),
    PRIMARY KEY (group_id)
);

-- PrivilegeTableBuilder
CREATE TABLE sec_privilege (
    privilege_id BIGINT NOT NULL,
    group_id BIGINT,
    perm_name VARCHAR(4000),
    audit_id BIGINT,
    sys_create_dt TIMESTAMP,
    sys_create_us VARCHAR(4000),
    sys_delete_dt TIMESTAMP,
    sys_delete_us VARCHAR(4000),
    PRIMARY KEY (privilege_id)
);

-- DefaultUserDataAccess
CREATE TABLE user_details (
    user_name VARCHAR(4000),
    title VARCHAR(4000),
    first_name VARCHAR(4000),
    middle_initial VARCHAR(4000),
    last_name VARCHAR(4000),
    generation VARCHAR(4000),
    id_number VARCHAR(4000),
    email_address VARCHAR(4000),
    sys_create_dt TIMESTAMP,
    sys_lstupd_dt TIMESTAMP,
    sys_delete_dt TIMESTAMP,
    search_first_name VARCHAR(4000),
    search_last_name VARCHAR(4000),
    search_id_number VARCHAR(4000),
    search_email_address VARCHAR(4000)
);

-- DefaultUserDataAccess
CREATE TABLE user_credentials (
    user_name VARCHAR(4000),
    password_md5 VARCHAR(4000),
    challenge_question_key VARCHAR(4000),
    challenge_answer_md5 VARCHAR(4000),
    temporary_flag SMALLINT,
    pwd_last_changed_on TIMESTAMP
);

-- Tables read and written by literal SQL.

-- Category provider
CREATE TABLE categorization (
    categorzn_code VARCHAR(4000) NOT NULL,
    PRIMARY KEY (categorzn_code)
);

CREATE TABLE category (
    categorzn_code VARCHAR(4000) NOT NULL,
    category_code VARCHAR(4000) NOT NULL,
    active_flag CHAR(1),
    order_rank INTEGER,
    PRIMARY KEY (categorzn_code, category_code)
);

-- Factory object provider
CREATE TABLE factory_obj_type (
    object_type VARCHAR(4000) NOT NULL,
    base_interface VARCHAR(4000),
    PRIMARY KEY (object_type)
);

CREATE TABLE factory_obj_impl (
    object_type VARCHAR(4000) NOT NULL,
    impl_name VARCHAR(4000) NOT NULL,
    class_name VARCHAR(4000),
    entity_flag CHAR(1),
    PRIMARY KEY (object_type, impl_name)
);

CREATE TABLE factory_object (
    object_type VARCHAR(4000) NOT NULL,
    object_key VARCHAR(4000) NOT NULL,
    impl_name VARCHAR(4000),
    PRIMARY KEY (object_type, object_key)
);

CREATE TABLE factory_obj_param (
    object_type VARCHAR(4000) NOT NULL,
    object_key VARCHAR(4000) NOT NULL,
    param_name VARCHAR(4000) NOT NULL,
    key_parser VARCHAR(4000),
    value_parser VARCHAR(4000),
    param_scheme VARCHAR(4000),
    PRIMARY KEY (object_type, object_key, param_name)
);

CREATE TABLE factory_obj_param_val (
    object_type VARCHAR(4000) NOT NULL,
    object_key VARCHAR(4000) NOT NULL,
    param_name VARCHAR(4000) NOT NULL,
    param_rank INTEGER NOT NULL,
    large_value CHAR(1),
    param_value VARCHAR(4000),
    PRIMARY KEY (object_type, object_key, param_name, param_rank)
);

CREATE TABLE factory_obj_param_val_xl (
    object_type VARCHAR(4000) NOT NULL,
    object_key VARCHAR(4000) NOT NULL,
    param_name VARCHAR(4000) NOT NULL,
    param_rank INTEGER NOT NULL,
    param_value CLOB,
    PRIMARY KEY (object_type, object_key, param_name, param_rank)
);

-- Resource provider (large_resource_values is above)
CREATE TABLE resource_sets (
    resource_set_name VARCHAR(4000) NOT NULL,
    PRIMARY KEY (resource_set_name)
);

CREATE TABLE resource_set_delegates (
    resource_set_name VARCHAR(4000) NOT NULL,
    delegate_set_name VARCHAR(4000) NOT NULL,
    priority_rank INTEGER,
    PRIMARY KEY (resource_set_name, delegate_set_name)
);

CREATE TABLE resource_names (
    resource_set_name VARCHAR(4000) NOT NULL,
    resource_name VARCHAR(4000) NOT NULL,
    default_value VARCHAR(4000),
    default_link_set_name VARCHAR(4000),
    default_link_name VARCHAR(4000),
    description VARCHAR(4000),
    large_value_id INTEGER,
    PRIMARY KEY (resource_set_name, resource_name)
);

CREATE TABLE local_resource_sets (
    resource_set_name VARCHAR(4000) NOT NULL,
    locale_name VARCHAR(4000) NOT NULL,
    PRIMARY KEY (resource_set_name, locale_name)
);

CREATE TABLE local_resource_values (
    resource_set_name VARCHAR(4000) NOT NULL,
    locale_name VARCHAR(4000) NOT NULL,
    resource_name VARCHAR(4000) NOT NULL,
    local_value VARCHAR(4000),
    link_set_name VARCHAR(4000),
    link_name VARCHAR(4000),
    large_value_id INTEGER,
    PRIMARY KEY (resource_set_name, locale_name, resource_name)
);

-- Permission provider
CREATE TABLE sec_permission (
    perm_name VARCHAR(4000) NOT NULL,
    class_name VARCHAR(4000),
    scope_name VARCHAR(4000),
    action_list VARCHAR(4000),
    PRIMARY KEY (perm_name)
);

-- SQL query provider
CREATE TABLE sql_query (
    query_name VARCHAR(4000) NOT NULL,
    db_type VARCHAR(4000) NOT NULL,
    query_text CLOB,
    PRIMARY KEY (query_name, db_type)
);

-- SQL script provider
CREATE TABLE sql_native_scripts (
    script_name VARCHAR(4000) NOT NULL,
    db_type VARCHAR(4000) NOT NULL,
    db_name VARCHAR(4000),
    PRIMARY KEY (script_name, db_type)
);

CREATE TABLE sql_script_type_mappings (
    script_name VARCHAR(4000) NOT NULL,
    script_type VARCHAR(4000) NOT NULL,
    PRIMARY KEY (script_name, script_type)
);

CREATE TABLE sql_script_statements (
    script_name VARCHAR(4000) NOT NULL,
    db_type VARCHAR(4000) NOT NULL,
    sequence_number INTEGER NOT NULL,
    sql_fragment_1 VARCHAR(4000),
    sql_fragment_2 VARCHAR(4000),
    sql_fragment_3 VARCHAR(4000),
    sql_fragment_4 VARCHAR(4000),
    PRIMARY KEY (script_name, db_type, sequence_number)
);

CREATE TABLE sql_script_params (
    script_name VARCHAR(4000) NOT NULL,
    param_name VARCHAR(4000) NOT NULL,
    param_type VARCHAR(4000),
    PRIMARY KEY (script_name, param_name)
);

CREATE TABLE sql_script_results (
    script_name VARCHAR(4000) NOT NULL,
    result_name VARCHAR(4000) NOT NULL,
    result_type VARCHAR(4000),
    PRIMARY KEY (script_name, result_name)
);

CREATE TABLE sql_script_result_mappings (
    script_name VARCHAR(4000) NOT NULL,
    result_name VARCHAR(4000) NOT NULL,
    db_type VARCHAR(4000) NOT NULL,
    result_index INTEGER,
    PRIMARY KEY (script_name, result_name, db_type)
);

CREATE TABLE sql_script_stmt_results (
    script_name VARCHAR(4000) NOT NULL,
    db_type VARCHAR(4000) NOT NULL,
    sequence_number INTEGER NOT NULL,
    result_index INTEGER NOT NULL,
    result_type VARCHAR(4000),
    PRIMARY KEY (script_name, db_type, sequence_number, result_index)
);

CREATE TABLE sql_script_param_mappings (
    script_name VARCHAR(4000) NOT NULL,
    db_type VARCHAR(4000) NOT NULL,
    sequence_number INTEGER NOT NULL,
    stmt_param_index INTEGER NOT NULL,
    script_param_name VARCHAR(4000),
    prev_stmt_result_index INTEGER,
    PRIMARY KEY (script_name, db_type, sequence_number, stmt_param_index)
);

-- Statistics
CREATE TABLE stat_data (
    stat_data_id INTEGER GENERATED BY DEFAULT AS IDENTITY,
    name VARCHAR(4000),
    time_stamp TIMESTAMP,
    value BIGINT,
    PRIMARY KEY (stat_data_id)
);

CREATE TABLE dsrc_acct (
    sys_create_dt TIMESTAMP
);

CREATE TABLE umf_load_sum (
    dsrc_id INTEGER,
    load_date TIMESTAMP,
    success_load_cnt INTEGER
);

-- Rows the programs need to start: the counters of the generic sequences.
INSERT INTO system_sequence (sequence_name, sequence_value) VALUES ('ATTR_TYPE_ID', 0);
INSERT INTO system_sequence (sequence_name, sequence_value) VALUES ('NUM_TYPE_ID', 0);

-- The product of the engine's database, from which the console takes its settings (ConsoleSettingsManager).
INSERT INTO srd_product_versions (product, version) VALUES ('ERIK', NULL);

-- SQL scripts of the console's dynamic lists and triggers (LayoutUtilities), for the platform "oracle".
-- A list script has the results listOptionValue and listOptionText (SQLScriptListProvider); a trigger
-- script has the type com.norvono.app.console.layout.dynamic-trigger (SQLScriptTrigger).
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.dataquality.function-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.dataquality.function-selector', 'oracle', 1, 'SELECT func_num, func_desc FROM dqm_function ORDER BY func_num');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.dataquality.function-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.dataquality.function-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.dataquality.function-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.dataquality.function-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'oracle', 'oracle');
INSERT INTO sql_script_type_mappings (script_name, script_type) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'com.norvono.app.console.layout.dynamic-trigger');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'oracle', 1, 'SELECT func_desc, CASE WHEN num_param = 0 AND COALESCE(unlimited_param, ''N'') <> ''Y'' THEN ''true'' ELSE ''false'' END FROM dqm_function WHERE func_num = ?');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'functionNumber', 'INTEGER');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'oracle', 1, 1, 'functionNumber', NULL);
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'descriptionKey', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'noParametersExist', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'descriptionKey', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.dataquality.function-trigger', 'noParametersExist', 'oracle', 2);

-- Scripts of DefaultResolveConfigDataAccess: a resolution configuration's rules, attributes and
-- confirmations/denials, copied from sourceID to targetID, and deleted for targetID.
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 'oracle');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'sourceID', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'targetID', 'INTEGER');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 1, 'INSERT INTO match_merge_rules (mm_rule_id, mm_config_id, priority_id, mm_rule_desc, like_conf, rel_conf, make_merge, allow_denial, allow_attr_denial, name_cnt, eas_gn_conf, eas_sn_conf, eas_fn_conf, las_score, unum_data_cnt, onum_data_cnt, onum_close_cnt, attr_data_cnt, addr_data_cnt, approx_cnt, proximity_cnt, email_data_cnt, dob_cnt, tot_data, tot_cnt) SELECT seq_match_merge_rules_id.NEXTVAL, ?, priority_id, mm_rule_desc, like_conf, rel_conf, make_merge, allow_denial, allow_attr_denial, name_cnt, eas_gn_conf, eas_sn_conf, eas_fn_conf, las_score, unum_data_cnt, onum_data_cnt, onum_close_cnt, attr_data_cnt, addr_data_cnt, approx_cnt, proximity_cnt, email_data_cnt, dob_cnt, tot_data, tot_cnt FROM match_merge_rules WHERE mm_config_id = ?');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 1, 1, 'targetID', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 1, 2, 'sourceID', NULL);
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 2, 'INSERT INTO match_merge_attr (attr_conf_id, mm_config_id, priority_id, attr_conf_desc, attr_type_id, conf_weight, denial_weight) SELECT seq_match_merge_attr_id.NEXTVAL, ?, priority_id, attr_conf_desc, attr_type_id, conf_weight, denial_weight FROM match_merge_attr WHERE mm_config_id = ?');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 2, 1, 'targetID', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 2, 2, 'sourceID', NULL);
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 3, 'INSERT INTO match_merge_conf (mm_conf_id, priority_id, config_id, score_weight, conf_desc, elem_name, conf_value) SELECT ?, priority_id, config_id, score_weight, conf_desc, elem_name, conf_value FROM match_merge_conf WHERE mm_conf_id = ?');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 3, 1, 'targetID', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.copy-initial-settings', 'oracle', 3, 2, 'sourceID', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.resolution.config.delete-settings', 'oracle', 'oracle');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.resolution.config.delete-settings', 'targetID', 'INTEGER');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.resolution.config.delete-settings', 'oracle', 1, 'DELETE FROM match_merge_rules WHERE mm_config_id = ?');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.delete-settings', 'oracle', 1, 1, 'targetID', NULL);
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.resolution.config.delete-settings', 'oracle', 2, 'DELETE FROM match_merge_attr WHERE mm_config_id = ?');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.delete-settings', 'oracle', 2, 1, 'targetID', NULL);
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.resolution.config.delete-settings', 'oracle', 3, 'DELETE FROM match_merge_conf WHERE mm_conf_id = ?');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.resolution.config.delete-settings', 'oracle', 3, 1, 'targetID', NULL);

-- Script of DefaultConfigRevisionDataAccess.createConfigRevision, which must find it: copies a
-- revision's configuration rows from sourceID to targetID. No table the console components write is
-- keyed by configuration revision (their data access classes take the revision key and leave it
-- unused), so the script has no statements. The activation and import lists
-- (config_activate_scripts, config_import_scripts) hold no rows: activation and import run no script.
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.copy', 'oracle', 'oracle');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.copy', 'sourceID', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.copy', 'targetID', 'INTEGER');

-- SQL scripts of the console's dynamic lists over the tables they offer (SQLScriptListProvider), for the
-- platform "oracle": the option's value, then its text.
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.datasource.location-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.datasource.location-selector', 'oracle', 1, 'SELECT loc_id, loc_name FROM location ORDER BY loc_name');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.location-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.location-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.location-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.location-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.datasource.res-config-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.datasource.res-config-selector', 'oracle', 1, 'SELECT res_config_id, res_config_desc FROM resolution_config ORDER BY res_config_desc');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.res-config-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.res-config-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.res-config-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.res-config-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.datasource.source-system-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.datasource.source-system-selector', 'oracle', 1, 'SELECT srcsys_id, srcsys_desc FROM src_sys ORDER BY srcsys_desc');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.source-system-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.source-system-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.source-system-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.source-system-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.datasource.role-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.datasource.role-selector', 'oracle', 1, 'SELECT role_code_id, role_desc FROM role_code ORDER BY role_desc');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.role-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.role-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.role-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.role-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.datasource.fast-match-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.datasource.fast-match-selector', 'oracle', 1, 'SELECT DISTINCT fast_config_id, fast_config_id FROM FAST_MATCH_CONFIG ORDER BY fast_config_id');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.fast-match-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.fast-match-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.fast-match-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.fast-match-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.attributes.attr-desc-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.attributes.attr-desc-selector', 'oracle', 1, 'SELECT attr_type_id, attr_desc FROM attr_type ORDER BY attr_desc');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.attributes.attr-desc-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.attributes.attr-desc-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.attributes.attr-desc-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.attributes.attr-desc-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.datamapping.table-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.datamapping.table-selector', 'oracle', 1, 'SELECT DISTINCT table_name, table_name FROM SEGMENT_TABLE_CONV ORDER BY table_name');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datamapping.table-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datamapping.table-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datamapping.table-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datamapping.table-selector', 'listOptionText', 'oracle', 2);

-- Dynamic lists whose options the code stores in a column but defines no table for (attribute and
-- number classes, data source class and DSN configuration ids, routing document types): the
-- values already in that column. The date of birth thresholds are the DateOfBirthThreshold
-- constants with their dob_cnt ids (NOT_APPLICABLE, stored as 0, is the list's empty option).
CREATE TABLE dob_threshold (
    dob_cnt INTEGER NOT NULL,
    dob_key VARCHAR(4000),
    PRIMARY KEY (dob_cnt)
);
INSERT INTO dob_threshold (dob_cnt, dob_key) VALUES (100, 'EXACT_MATCH');
INSERT INTO dob_threshold (dob_cnt, dob_key) VALUES (90, 'TIGHT_MATCH');
INSERT INTO dob_threshold (dob_cnt, dob_key) VALUES (85, 'MEDIUM_MATCH');
INSERT INTO dob_threshold (dob_cnt, dob_key) VALUES (80, 'LOOSE_MATCH');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.attributes.attr-class-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.attributes.attr-class-selector', 'oracle', 1, 'SELECT DISTINCT attr_class, attr_class FROM attr_type WHERE attr_class IS NOT NULL ORDER BY attr_class');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.attributes.attr-class-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.attributes.attr-class-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.attributes.attr-class-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.attributes.attr-class-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.numbers.num-class-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.numbers.num-class-selector', 'oracle', 1, 'SELECT DISTINCT num_class, num_class FROM num_type WHERE num_class IS NOT NULL ORDER BY num_class');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.numbers.num-class-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.numbers.num-class-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.numbers.num-class-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.numbers.num-class-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.datasource.class-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.datasource.class-selector', 'oracle', 1, 'SELECT DISTINCT dsrc_class_id, dsrc_class_id FROM dsrc_code WHERE dsrc_class_id <> 0 ORDER BY dsrc_class_id');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.class-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.class-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.class-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.class-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.datasource.dsn-config-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.datasource.dsn-config-selector', 'oracle', 1, 'SELECT DISTINCT dsn_config_id, dsn_config_id FROM dsrc_code WHERE dsn_config_id <> 0 ORDER BY dsn_config_id');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.dsn-config-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.datasource.dsn-config-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.dsn-config-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.datasource.dsn-config-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.routing.document-type-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.routing.document-type-selector', 'oracle', 1, 'SELECT DISTINCT doc_type, doc_type FROM routing_rules WHERE doc_type IS NOT NULL ORDER BY doc_type');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.routing.document-type-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.routing.document-type-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.routing.document-type-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.routing.document-type-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.resolution.dob-threshold-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.resolution.dob-threshold-selector', 'oracle', 1, 'SELECT dob_cnt, dob_key FROM dob_threshold ORDER BY dob_cnt DESC');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.resolution.dob-threshold-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.resolution.dob-threshold-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.resolution.dob-threshold-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.resolution.dob-threshold-selector', 'listOptionText', 'oracle', 2);

-- The system parameters that the SystemParam form shows (its fields are the columns); one of them is
-- the version, "1" or "2", of the name comparator whose thresholds the ResolveRule form shows. The
-- analyzer groups are the groups of sec_group. The resource sets that the forms' message dependencies
-- read hold no entries, so a message key stands for itself.
CREATE TABLE system_param (
    param_id INTEGER NOT NULL,
    param_group VARCHAR(4000),
    param_code VARCHAR(4000),
    data_type VARCHAR(4000),
    default_value VARCHAR(4000),
    current_value VARCHAR(4000),
    PRIMARY KEY (param_id)
);
INSERT INTO system_param (param_id, param_group, param_code, data_type, default_value, current_value) VALUES (1, 'RESOLUTION', 'NAME_COMPARATOR_VERSION', 'INTEGER', '1', '1');
INSERT INTO resource_sets (resource_set_name) VALUES ('com.norvono.dataQualityRules');
INSERT INTO resource_sets (resource_set_name) VALUES ('com.norvono.systemParameters');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.analyzeruser.group-selector', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.analyzeruser.group-selector', 'oracle', 1, 'SELECT group_id, group_name FROM sec_group WHERE sys_delete_dt IS NULL ORDER BY group_name');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.analyzeruser.group-selector', 'listOptionValue', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.analyzeruser.group-selector', 'listOptionText', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.analyzeruser.group-selector', 'listOptionValue', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.analyzeruser.group-selector', 'listOptionText', 'oracle', 2);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.resolution.rules.namecomp-trigger', 'oracle', 'oracle');
INSERT INTO sql_script_type_mappings (script_name, script_type) VALUES ('com.norvono.app.console.resolution.rules.namecomp-trigger', 'com.norvono.app.console.layout.dynamic-trigger');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.resolution.rules.namecomp-trigger', 'oracle', 1, 'SELECT current_value FROM system_param WHERE param_code = ''NAME_COMPARATOR_VERSION''');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.resolution.rules.namecomp-trigger', 'version', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.resolution.rules.namecomp-trigger', 'version', 'oracle', 1);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.systemparam.param-trigger', 'oracle', 'oracle');
INSERT INTO sql_script_type_mappings (script_name, script_type) VALUES ('com.norvono.app.console.systemparam.param-trigger', 'com.norvono.app.console.layout.dynamic-trigger');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.systemparam.param-trigger', 'oracle', 1, 'SELECT param_code FROM system_param WHERE param_code = ?');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.systemparam.param-trigger', 'param_code', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.systemparam.param-trigger', 'oracle', 1, 1, 'param_code', NULL);
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.systemparam.param-trigger', 'paramDescKey', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.systemparam.param-trigger', 'paramDescKey', 'oracle', 1);
