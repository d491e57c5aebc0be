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
-- unused), so the script has no statements.
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.copy', 'oracle', 'oracle');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.copy', 'sourceID', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.copy', 'targetID', 'INTEGER');

-- Scripts of DefaultConfigRevisionDataAccess.activateConfigRevision and importConfigRevision: for each
-- table of configuration data that the console components write, a select of all its rows, a delete of
-- all its rows and an insert of one row whose parameters are the select's results. Activation runs them
-- in sequence order from cme to pipeline, import from pipeline to cme; referenced tables come first.
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.location.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.location.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.location.select', 'oracle', 1, 'SELECT loc_id, loc_code, loc_name, district_code, emp_co, latitude, longitude, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us FROM location');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.location.delete', 'oracle', 1, 'DELETE FROM location');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 'INSERT INTO location (loc_id, loc_code, loc_name, district_code, emp_co, latitude, longitude, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'loc_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'loc_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'loc_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'district_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'emp_co', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'latitude', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'longitude', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'rec_stat', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.location.select', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'loc_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'loc_code', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'loc_name', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'district_code', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'emp_co', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'latitude', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'longitude', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'rec_stat', 'oracle', 8);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'sys_create_dt', 'oracle', 9);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'sys_lstupd_dt', 'oracle', 10);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.location.select', 'sys_lstupd_us', 'oracle', 11);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'loc_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'loc_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'loc_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'district_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'emp_co', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'latitude', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'longitude', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'rec_stat', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.location.insert', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 1, 'loc_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 2, 'loc_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 3, 'loc_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 4, 'district_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 5, 'emp_co', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 6, 'latitude', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 7, 'longitude', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 8, 'rec_stat', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 9, 'sys_create_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 10, 'sys_lstupd_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.location.insert', 'oracle', 1, 11, 'sys_lstupd_us', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.src_sys.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.src_sys.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.src_sys.select', 'oracle', 1, 'SELECT srcsys_id, srcsys_code, srcsys_desc, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us FROM src_sys');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.src_sys.delete', 'oracle', 1, 'DELETE FROM src_sys');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 1, 'INSERT INTO src_sys (srcsys_id, srcsys_code, srcsys_desc, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us) VALUES (?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.src_sys.select', 'srcsys_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.src_sys.select', 'srcsys_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.src_sys.select', 'srcsys_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.src_sys.select', 'rec_stat', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.src_sys.select', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.src_sys.select', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.src_sys.select', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.src_sys.select', 'srcsys_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.src_sys.select', 'srcsys_code', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.src_sys.select', 'srcsys_desc', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.src_sys.select', 'rec_stat', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.src_sys.select', 'sys_create_dt', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.src_sys.select', 'sys_lstupd_dt', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.src_sys.select', 'sys_lstupd_us', 'oracle', 7);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.src_sys.insert', 'srcsys_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.src_sys.insert', 'srcsys_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.src_sys.insert', 'srcsys_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.src_sys.insert', 'rec_stat', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.src_sys.insert', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.src_sys.insert', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.src_sys.insert', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 1, 1, 'srcsys_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 1, 2, 'srcsys_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 1, 3, 'srcsys_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 1, 4, 'rec_stat', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 1, 5, 'sys_create_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 1, 6, 'sys_lstupd_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.src_sys.insert', 'oracle', 1, 7, 'sys_lstupd_us', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.role_code.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.role_code.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.role_code.select', 'oracle', 1, 'SELECT role_code_id, role_code, role_desc, role_class, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us FROM role_code');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.role_code.delete', 'oracle', 1, 'DELETE FROM role_code');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 'INSERT INTO role_code (role_code_id, role_code, role_desc, role_class, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us) VALUES (?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.role_code.select', 'role_code_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.role_code.select', 'role_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.role_code.select', 'role_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.role_code.select', 'role_class', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.role_code.select', 'rec_stat', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.role_code.select', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.role_code.select', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.role_code.select', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.role_code.select', 'role_code_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.role_code.select', 'role_code', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.role_code.select', 'role_desc', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.role_code.select', 'role_class', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.role_code.select', 'rec_stat', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.role_code.select', 'sys_create_dt', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.role_code.select', 'sys_lstupd_dt', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.role_code.select', 'sys_lstupd_us', 'oracle', 8);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.role_code.insert', 'role_code_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.role_code.insert', 'role_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.role_code.insert', 'role_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.role_code.insert', 'role_class', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.role_code.insert', 'rec_stat', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.role_code.insert', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.role_code.insert', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.role_code.insert', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 1, 'role_code_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 2, 'role_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 3, 'role_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 4, 'role_class', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 5, 'rec_stat', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 6, 'sys_create_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 7, 'sys_lstupd_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.role_code.insert', 'oracle', 1, 8, 'sys_lstupd_us', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.codes.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.codes.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.codes.select', 'oracle', 1, 'SELECT code_type, code, code_desc, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us FROM codes');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.codes.delete', 'oracle', 1, 'DELETE FROM codes');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 1, 'INSERT INTO codes (code_type, code, code_desc, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us) VALUES (?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.codes.select', 'code_type', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.codes.select', 'code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.codes.select', 'code_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.codes.select', 'rec_stat', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.codes.select', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.codes.select', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.codes.select', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.codes.select', 'code_type', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.codes.select', 'code', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.codes.select', 'code_desc', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.codes.select', 'rec_stat', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.codes.select', 'sys_create_dt', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.codes.select', 'sys_lstupd_dt', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.codes.select', 'sys_lstupd_us', 'oracle', 7);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.codes.insert', 'code_type', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.codes.insert', 'code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.codes.insert', 'code_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.codes.insert', 'rec_stat', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.codes.insert', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.codes.insert', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.codes.insert', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 1, 1, 'code_type', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 1, 2, 'code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 1, 3, 'code_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 1, 4, 'rec_stat', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 1, 5, 'sys_create_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 1, 6, 'sys_lstupd_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.codes.insert', 'oracle', 1, 7, 'sys_lstupd_us', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.attr_type.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.attr_type.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.attr_type.select', 'oracle', 1, 'SELECT attr_type_id, attr_type, attr_desc, attr_class, data_type, match_level, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us, keep_hist, attr_display_level FROM attr_type');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.attr_type.delete', 'oracle', 1, 'DELETE FROM attr_type');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 'INSERT INTO attr_type (attr_type_id, attr_type, attr_desc, attr_class, data_type, match_level, rec_stat, sys_create_dt, sys_lstupd_dt, sys_lstupd_us, keep_hist, attr_display_level) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_type_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_type', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_class', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'data_type', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'match_level', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'rec_stat', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'keep_hist', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_display_level', 'INTEGER');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_type_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_type', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_desc', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_class', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'data_type', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'match_level', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'rec_stat', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'sys_create_dt', 'oracle', 8);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'sys_lstupd_dt', 'oracle', 9);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'sys_lstupd_us', 'oracle', 10);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'keep_hist', 'oracle', 11);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.attr_type.select', 'attr_display_level', 'oracle', 12);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'attr_type_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'attr_type', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'attr_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'attr_class', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'data_type', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'match_level', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'rec_stat', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'keep_hist', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.attr_type.insert', 'attr_display_level', 'INTEGER');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 1, 'attr_type_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 2, 'attr_type', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 3, 'attr_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 4, 'attr_class', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 5, 'data_type', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 6, 'match_level', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 7, 'rec_stat', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 8, 'sys_create_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 9, 'sys_lstupd_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 10, 'sys_lstupd_us', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 11, 'keep_hist', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.attr_type.insert', 'oracle', 1, 12, 'attr_display_level', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.num_type.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.num_type.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.num_type.select', 'oracle', 1, 'SELECT num_type_id, num_type, num_desc, num_class, min_length, max_length, unique_flag, valid_mask, valid_mask_fill, fill_char, match_criteria, rec_stat, hash_len, keep_hist, loc_conf_weight, loc_deny_weight, sys_create_dt, sys_lstupd_dt, sys_lstupd_us FROM num_type');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.num_type.delete', 'oracle', 1, 'DELETE FROM num_type');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 'INSERT INTO num_type (num_type_id, num_type, num_desc, num_class, min_length, max_length, unique_flag, valid_mask, valid_mask_fill, fill_char, match_criteria, rec_stat, hash_len, keep_hist, loc_conf_weight, loc_deny_weight, sys_create_dt, sys_lstupd_dt, sys_lstupd_us) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'num_type_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'num_type', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'num_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'num_class', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'min_length', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'max_length', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'unique_flag', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'valid_mask', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'valid_mask_fill', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'fill_char', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'match_criteria', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'rec_stat', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'hash_len', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'keep_hist', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'loc_conf_weight', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'loc_deny_weight', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.num_type.select', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'num_type_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'num_type', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'num_desc', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'num_class', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'min_length', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'max_length', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'unique_flag', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'valid_mask', 'oracle', 8);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'valid_mask_fill', 'oracle', 9);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'fill_char', 'oracle', 10);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'match_criteria', 'oracle', 11);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'rec_stat', 'oracle', 12);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'hash_len', 'oracle', 13);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'keep_hist', 'oracle', 14);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'loc_conf_weight', 'oracle', 15);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'loc_deny_weight', 'oracle', 16);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'sys_create_dt', 'oracle', 17);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'sys_lstupd_dt', 'oracle', 18);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.num_type.select', 'sys_lstupd_us', 'oracle', 19);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'num_type_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'num_type', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'num_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'num_class', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'min_length', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'max_length', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'unique_flag', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'valid_mask', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'valid_mask_fill', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'fill_char', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'match_criteria', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'rec_stat', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'hash_len', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'keep_hist', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'loc_conf_weight', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'loc_deny_weight', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.num_type.insert', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 1, 'num_type_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 2, 'num_type', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 3, 'num_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 4, 'num_class', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 5, 'min_length', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 6, 'max_length', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 7, 'unique_flag', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 8, 'valid_mask', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 9, 'valid_mask_fill', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 10, 'fill_char', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 11, 'match_criteria', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 12, 'rec_stat', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 13, 'hash_len', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 14, 'keep_hist', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 15, 'loc_conf_weight', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 16, 'loc_deny_weight', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 17, 'sys_create_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 18, 'sys_lstupd_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.num_type.insert', 'oracle', 1, 19, 'sys_lstupd_us', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.resolution_config.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.resolution_config.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.resolution_config.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.resolution_config.select', 'oracle', 1, 'SELECT res_config_id, res_config_code, res_config_desc FROM resolution_config');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.resolution_config.delete', 'oracle', 1, 'DELETE FROM resolution_config');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.resolution_config.insert', 'oracle', 1, 'INSERT INTO resolution_config (res_config_id, res_config_code, res_config_desc) VALUES (?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.resolution_config.select', 'res_config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.resolution_config.select', 'res_config_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.resolution_config.select', 'res_config_desc', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.resolution_config.select', 'res_config_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.resolution_config.select', 'res_config_code', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.resolution_config.select', 'res_config_desc', 'oracle', 3);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.resolution_config.insert', 'res_config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.resolution_config.insert', 'res_config_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.resolution_config.insert', 'res_config_desc', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.resolution_config.insert', 'oracle', 1, 1, 'res_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.resolution_config.insert', 'oracle', 1, 2, 'res_config_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.resolution_config.insert', 'oracle', 1, 3, 'res_config_desc', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_attr.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'oracle', 1, 'SELECT attr_conf_id, mm_config_id, priority_id, attr_conf_desc, attr_type_id, conf_weight, denial_weight FROM match_merge_attr');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_attr.delete', 'oracle', 1, 'DELETE FROM match_merge_attr');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 1, 'INSERT INTO match_merge_attr (attr_conf_id, mm_config_id, priority_id, attr_conf_desc, attr_type_id, conf_weight, denial_weight) VALUES (?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'attr_conf_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'mm_config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'priority_id', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'attr_conf_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'attr_type_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'conf_weight', 'DOUBLE');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'denial_weight', 'DOUBLE');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'attr_conf_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'mm_config_id', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'priority_id', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'attr_conf_desc', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'attr_type_id', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'conf_weight', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.select', 'denial_weight', 'oracle', 7);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'attr_conf_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'mm_config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'priority_id', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'attr_conf_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'attr_type_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'conf_weight', 'DOUBLE');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'denial_weight', 'DOUBLE');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 1, 1, 'attr_conf_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 1, 2, 'mm_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 1, 3, 'priority_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 1, 4, 'attr_conf_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 1, 5, 'attr_type_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 1, 6, 'conf_weight', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_attr.insert', 'oracle', 1, 7, 'denial_weight', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_rules.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'oracle', 1, 'SELECT mm_rule_id, mm_config_id, priority_id, mm_rule_desc, like_conf, rel_conf, make_merge, allow_denial, allow_attr_denial, name_cnt, eas_gn_conf, eas_sn_conf, eas_fn_conf, las_score, unum_data_cnt, onum_data_cnt, onum_close_cnt, attr_data_cnt, addr_data_cnt, approx_cnt, proximity_cnt, email_data_cnt, dob_cnt, tot_data, tot_cnt FROM match_merge_rules');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_rules.delete', 'oracle', 1, 'DELETE FROM match_merge_rules');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 'INSERT INTO match_merge_rules (mm_rule_id, mm_config_id, priority_id, mm_rule_desc, like_conf, rel_conf, make_merge, allow_denial, allow_attr_denial, name_cnt, eas_gn_conf, eas_sn_conf, eas_fn_conf, las_score, unum_data_cnt, onum_data_cnt, onum_close_cnt, attr_data_cnt, addr_data_cnt, approx_cnt, proximity_cnt, email_data_cnt, dob_cnt, tot_data, tot_cnt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'mm_rule_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'mm_config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'priority_id', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'mm_rule_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'like_conf', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'rel_conf', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'make_merge', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'allow_denial', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'allow_attr_denial', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'name_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'eas_gn_conf', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'eas_sn_conf', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'eas_fn_conf', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'las_score', 'DOUBLE');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'unum_data_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'onum_data_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'onum_close_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'attr_data_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'addr_data_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'approx_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'proximity_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'email_data_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'dob_cnt', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'tot_data', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'tot_cnt', 'INTEGER');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'mm_rule_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'mm_config_id', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'priority_id', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'mm_rule_desc', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'like_conf', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'rel_conf', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'make_merge', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'allow_denial', 'oracle', 8);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'allow_attr_denial', 'oracle', 9);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'name_cnt', 'oracle', 10);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'eas_gn_conf', 'oracle', 11);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'eas_sn_conf', 'oracle', 12);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'eas_fn_conf', 'oracle', 13);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'las_score', 'oracle', 14);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'unum_data_cnt', 'oracle', 15);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'onum_data_cnt', 'oracle', 16);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'onum_close_cnt', 'oracle', 17);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'attr_data_cnt', 'oracle', 18);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'addr_data_cnt', 'oracle', 19);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'approx_cnt', 'oracle', 20);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'proximity_cnt', 'oracle', 21);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'email_data_cnt', 'oracle', 22);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'dob_cnt', 'oracle', 23);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'tot_data', 'oracle', 24);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.select', 'tot_cnt', 'oracle', 25);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'mm_rule_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'mm_config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'priority_id', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'mm_rule_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'like_conf', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'rel_conf', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'make_merge', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'allow_denial', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'allow_attr_denial', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'name_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'eas_gn_conf', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'eas_sn_conf', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'eas_fn_conf', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'las_score', 'DOUBLE');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'unum_data_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'onum_data_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'onum_close_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'attr_data_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'addr_data_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'approx_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'proximity_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'email_data_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'dob_cnt', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'tot_data', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'tot_cnt', 'INTEGER');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 1, 'mm_rule_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 2, 'mm_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 3, 'priority_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 4, 'mm_rule_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 5, 'like_conf', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 6, 'rel_conf', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 7, 'make_merge', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 8, 'allow_denial', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 9, 'allow_attr_denial', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 10, 'name_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 11, 'eas_gn_conf', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 12, 'eas_sn_conf', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 13, 'eas_fn_conf', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 14, 'las_score', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 15, 'unum_data_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 16, 'onum_data_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 17, 'onum_close_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 18, 'attr_data_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 19, 'addr_data_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 20, 'approx_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 21, 'proximity_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 22, 'email_data_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 23, 'dob_cnt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 24, 'tot_data', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_rules.insert', 'oracle', 1, 25, 'tot_cnt', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_conf.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'oracle', 1, 'SELECT mm_conf_id, priority_id, config_id, score_weight, conf_desc, elem_name, conf_value FROM match_merge_conf');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_conf.delete', 'oracle', 1, 'DELETE FROM match_merge_conf');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 1, 'INSERT INTO match_merge_conf (mm_conf_id, priority_id, config_id, score_weight, conf_desc, elem_name, conf_value) VALUES (?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'mm_conf_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'priority_id', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'score_weight', 'DECIMAL');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'conf_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'elem_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'conf_value', 'INTEGER');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'mm_conf_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'priority_id', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'config_id', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'score_weight', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'conf_desc', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'elem_name', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.select', 'conf_value', 'oracle', 7);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'mm_conf_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'priority_id', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'score_weight', 'DECIMAL');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'conf_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'elem_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'conf_value', 'INTEGER');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 1, 1, 'mm_conf_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 1, 2, 'priority_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 1, 3, 'config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 1, 4, 'score_weight', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 1, 5, 'conf_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 1, 6, 'elem_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.match_merge_conf.insert', 'oracle', 1, 7, 'conf_value', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.las_match_config.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.las_match_config.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.las_match_config.select', 'oracle', 1, 'SELECT las_config_id, culture, srd_match, las_match, min_srd_threshold, meet_both_thresholds, swap_given_surname FROM las_match_config');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.las_match_config.delete', 'oracle', 1, 'DELETE FROM las_match_config');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 1, 'INSERT INTO las_match_config (las_config_id, culture, srd_match, las_match, min_srd_threshold, meet_both_thresholds, swap_given_surname) VALUES (?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.las_match_config.select', 'las_config_id', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.las_match_config.select', 'culture', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.las_match_config.select', 'srd_match', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.las_match_config.select', 'las_match', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.las_match_config.select', 'min_srd_threshold', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.las_match_config.select', 'meet_both_thresholds', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.las_match_config.select', 'swap_given_surname', 'SHORT');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.las_match_config.select', 'las_config_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.las_match_config.select', 'culture', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.las_match_config.select', 'srd_match', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.las_match_config.select', 'las_match', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.las_match_config.select', 'min_srd_threshold', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.las_match_config.select', 'meet_both_thresholds', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.las_match_config.select', 'swap_given_surname', 'oracle', 7);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'las_config_id', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'culture', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'srd_match', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'las_match', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'min_srd_threshold', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'meet_both_thresholds', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'swap_given_surname', 'SHORT');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 1, 1, 'las_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 1, 2, 'culture', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 1, 3, 'srd_match', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 1, 4, 'las_match', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 1, 5, 'min_srd_threshold', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 1, 6, 'meet_both_thresholds', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.las_match_config.insert', 'oracle', 1, 7, 'swap_given_surname', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.sep_config.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.sep_config.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.sep_config.select', 'oracle', 1, 'SELECT config_id, cache_exp, max_que_load, max_depth, retry_delay, max_retries, min_like_conf, min_rel_conf, min_path_strength, do_full_analysis, sep_config_code, sep_config_desc, max_conflict_degree FROM sep_config');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.sep_config.delete', 'oracle', 1, 'DELETE FROM sep_config');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 'INSERT INTO sep_config (config_id, cache_exp, max_que_load, max_depth, retry_delay, max_retries, min_like_conf, min_rel_conf, min_path_strength, do_full_analysis, sep_config_code, sep_config_desc, max_conflict_degree) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'cache_exp', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'max_que_load', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'max_depth', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'retry_delay', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'max_retries', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'min_like_conf', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'min_rel_conf', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'min_path_strength', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'do_full_analysis', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'sep_config_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'sep_config_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.sep_config.select', 'max_conflict_degree', 'LONG');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'config_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'cache_exp', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'max_que_load', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'max_depth', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'retry_delay', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'max_retries', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'min_like_conf', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'min_rel_conf', 'oracle', 8);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'min_path_strength', 'oracle', 9);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'do_full_analysis', 'oracle', 10);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'sep_config_code', 'oracle', 11);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'sep_config_desc', 'oracle', 12);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.sep_config.select', 'max_conflict_degree', 'oracle', 13);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'cache_exp', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'max_que_load', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'max_depth', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'retry_delay', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'max_retries', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'min_like_conf', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'min_rel_conf', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'min_path_strength', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'do_full_analysis', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'sep_config_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'sep_config_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.sep_config.insert', 'max_conflict_degree', 'LONG');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 1, 'config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 2, 'cache_exp', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 3, 'max_que_load', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 4, 'max_depth', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 5, 'retry_delay', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 6, 'max_retries', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 7, 'min_like_conf', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 8, 'min_rel_conf', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 9, 'min_path_strength', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 10, 'do_full_analysis', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 11, 'sep_config_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 12, 'sep_config_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.sep_config.insert', 'oracle', 1, 13, 'max_conflict_degree', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.fast_match.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.fast_match.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.fast_match.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.fast_match.select', 'oracle', 1, 'SELECT fast_config_id, name FROM FAST_MATCH');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.fast_match.delete', 'oracle', 1, 'DELETE FROM FAST_MATCH');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.fast_match.insert', 'oracle', 1, 'INSERT INTO FAST_MATCH (fast_config_id, name) VALUES (?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.fast_match.select', 'fast_config_id', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.fast_match.select', 'name', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.fast_match.select', 'fast_config_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.fast_match.select', 'name', 'oracle', 2);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.fast_match.insert', 'fast_config_id', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.fast_match.insert', 'name', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.fast_match.insert', 'oracle', 1, 1, 'fast_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.fast_match.insert', 'oracle', 1, 2, 'name', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.fast_match_config.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'oracle', 1, 'SELECT config_id, fast_config_id, match_seq, match_type, segment_name FROM FAST_MATCH_CONFIG');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.fast_match_config.delete', 'oracle', 1, 'DELETE FROM FAST_MATCH_CONFIG');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'oracle', 1, 'INSERT INTO FAST_MATCH_CONFIG (config_id, fast_config_id, match_seq, match_type, segment_name) VALUES (?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'config_id', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'fast_config_id', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'match_seq', 'LONG');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'match_type', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'segment_name', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'config_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'fast_config_id', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'match_seq', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'match_type', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.fast_match_config.select', 'segment_name', 'oracle', 5);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'config_id', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'fast_config_id', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'match_seq', 'LONG');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'match_type', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'segment_name', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'oracle', 1, 1, 'config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'oracle', 1, 2, 'fast_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'oracle', 1, 3, 'match_seq', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'oracle', 1, 4, 'match_type', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.fast_match_config.insert', 'oracle', 1, 5, 'segment_name', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.entity_type.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.entity_type.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.entity_type.select', 'oracle', 1, 'SELECT entity_type_id, entity_type, entity_desc, mm_config_id, generic_contrib, conflict_contrib, search_type, allow_resolve FROM entity_type');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.entity_type.delete', 'oracle', 1, 'DELETE FROM entity_type');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 'INSERT INTO entity_type (entity_type_id, entity_type, entity_desc, mm_config_id, generic_contrib, conflict_contrib, search_type, allow_resolve) VALUES (?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.entity_type.select', 'entity_type_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.entity_type.select', 'entity_type', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.entity_type.select', 'entity_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.entity_type.select', 'mm_config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.entity_type.select', 'generic_contrib', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.entity_type.select', 'conflict_contrib', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.entity_type.select', 'search_type', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.entity_type.select', 'allow_resolve', 'SHORT');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.entity_type.select', 'entity_type_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.entity_type.select', 'entity_type', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.entity_type.select', 'entity_desc', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.entity_type.select', 'mm_config_id', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.entity_type.select', 'generic_contrib', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.entity_type.select', 'conflict_contrib', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.entity_type.select', 'search_type', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.entity_type.select', 'allow_resolve', 'oracle', 8);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.entity_type.insert', 'entity_type_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.entity_type.insert', 'entity_type', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.entity_type.insert', 'entity_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.entity_type.insert', 'mm_config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.entity_type.insert', 'generic_contrib', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.entity_type.insert', 'conflict_contrib', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.entity_type.insert', 'search_type', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.entity_type.insert', 'allow_resolve', 'SHORT');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 1, 'entity_type_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 2, 'entity_type', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 3, 'entity_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 4, 'mm_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 5, 'generic_contrib', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 6, 'conflict_contrib', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 7, 'search_type', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.entity_type.insert', 'oracle', 1, 8, 'allow_resolve', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dsrc_code.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'oracle', 1, 'SELECT dsrc_id, dsrc_code, dsrc_desc, rec_stat, role_code_id, loc_id, srcsys_id, conf_level, dsrc_class_id, sep_level, mm_config_id, dsn_config_id, las_match_level, allow_remerge, allow_unresolve, attr_confirm, trust_acd_flag, detach_process, fast_config_id, for_search_flag, sys_create_dt, sys_lstupd_dt, sys_lstupd_us FROM dsrc_code');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dsrc_code.delete', 'oracle', 1, 'DELETE FROM dsrc_code');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 'INSERT INTO dsrc_code (dsrc_id, dsrc_code, dsrc_desc, rec_stat, role_code_id, loc_id, srcsys_id, conf_level, dsrc_class_id, sep_level, mm_config_id, dsn_config_id, las_match_level, allow_remerge, allow_unresolve, attr_confirm, trust_acd_flag, detach_process, fast_config_id, for_search_flag, sys_create_dt, sys_lstupd_dt, sys_lstupd_us) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsrc_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsrc_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsrc_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'rec_stat', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'role_code_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'loc_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'srcsys_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'conf_level', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsrc_class_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'sep_level', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'mm_config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsn_config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'las_match_level', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'allow_remerge', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'allow_unresolve', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'attr_confirm', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'trust_acd_flag', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'detach_process', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'fast_config_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'for_search_flag', 'SHORT');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsrc_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsrc_code', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsrc_desc', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'rec_stat', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'role_code_id', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'loc_id', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'srcsys_id', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'conf_level', 'oracle', 8);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsrc_class_id', 'oracle', 9);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'sep_level', 'oracle', 10);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'mm_config_id', 'oracle', 11);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'dsn_config_id', 'oracle', 12);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'las_match_level', 'oracle', 13);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'allow_remerge', 'oracle', 14);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'allow_unresolve', 'oracle', 15);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'attr_confirm', 'oracle', 16);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'trust_acd_flag', 'oracle', 17);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'detach_process', 'oracle', 18);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'fast_config_id', 'oracle', 19);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'for_search_flag', 'oracle', 20);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'sys_create_dt', 'oracle', 21);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'sys_lstupd_dt', 'oracle', 22);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dsrc_code.select', 'sys_lstupd_us', 'oracle', 23);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'dsrc_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'dsrc_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'dsrc_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'rec_stat', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'role_code_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'loc_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'srcsys_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'conf_level', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'dsrc_class_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'sep_level', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'mm_config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'dsn_config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'las_match_level', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'allow_remerge', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'allow_unresolve', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'attr_confirm', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'trust_acd_flag', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'detach_process', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'fast_config_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'for_search_flag', 'SHORT');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'sys_lstupd_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'sys_lstupd_us', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 1, 'dsrc_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 2, 'dsrc_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 3, 'dsrc_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 4, 'rec_stat', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 5, 'role_code_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 6, 'loc_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 7, 'srcsys_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 8, 'conf_level', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 9, 'dsrc_class_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 10, 'sep_level', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 11, 'mm_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 12, 'dsn_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 13, 'las_match_level', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 14, 'allow_remerge', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 15, 'allow_unresolve', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 16, 'attr_confirm', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 17, 'trust_acd_flag', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 18, 'detach_process', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 19, 'fast_config_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 20, 'for_search_flag', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 21, 'sys_create_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 22, 'sys_lstupd_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dsrc_code.insert', 'oracle', 1, 23, 'sys_lstupd_us', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.conflict_rules.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'oracle', 1, 'SELECT conflict_rules_id, conflict_rules_desc, conflict_rules_sev, role_code_id1, role_code_id2, min_alert_threshold FROM conflict_rules');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.conflict_rules.delete', 'oracle', 1, 'DELETE FROM conflict_rules');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'oracle', 1, 'INSERT INTO conflict_rules (conflict_rules_id, conflict_rules_desc, conflict_rules_sev, role_code_id1, role_code_id2, min_alert_threshold) VALUES (?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'conflict_rules_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'conflict_rules_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'conflict_rules_sev', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'role_code_id1', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'role_code_id2', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'min_alert_threshold', 'INTEGER');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'conflict_rules_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'conflict_rules_desc', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'conflict_rules_sev', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'role_code_id1', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'role_code_id2', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.conflict_rules.select', 'min_alert_threshold', 'oracle', 6);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'conflict_rules_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'conflict_rules_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'conflict_rules_sev', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'role_code_id1', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'role_code_id2', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'min_alert_threshold', 'INTEGER');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'oracle', 1, 1, 'conflict_rules_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'oracle', 1, 2, 'conflict_rules_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'oracle', 1, 3, 'conflict_rules_sev', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'oracle', 1, 4, 'role_code_id1', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'oracle', 1, 5, 'role_code_id2', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.conflict_rules.insert', 'oracle', 1, 6, 'min_alert_threshold', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.node_list.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.node_list.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.node_list.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.node_list.select', 'oracle', 1, 'SELECT node_id, node_desc, enabled, server FROM node_list');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.node_list.delete', 'oracle', 1, 'DELETE FROM node_list');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.node_list.insert', 'oracle', 1, 'INSERT INTO node_list (node_id, node_desc, enabled, server) VALUES (?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.node_list.select', 'node_id', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.node_list.select', 'node_desc', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.node_list.select', 'enabled', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.node_list.select', 'server', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.node_list.select', 'node_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.node_list.select', 'node_desc', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.node_list.select', 'enabled', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.node_list.select', 'server', 'oracle', 4);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.node_list.insert', 'node_id', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.node_list.insert', 'node_desc', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.node_list.insert', 'enabled', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.node_list.insert', 'server', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.node_list.insert', 'oracle', 1, 1, 'node_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.node_list.insert', 'oracle', 1, 2, 'node_desc', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.node_list.insert', 'oracle', 1, 3, 'enabled', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.node_list.insert', 'oracle', 1, 4, 'server', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.routing_rules.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.routing_rules.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.routing_rules.select', 'oracle', 1, 'SELECT route_id, from_node_id, route_seq, doc_type, route_filter, dest_node_id, enabled FROM routing_rules');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.routing_rules.delete', 'oracle', 1, 'DELETE FROM routing_rules');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 1, 'INSERT INTO routing_rules (route_id, from_node_id, route_seq, doc_type, route_filter, dest_node_id, enabled) VALUES (?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.routing_rules.select', 'route_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.routing_rules.select', 'from_node_id', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.routing_rules.select', 'route_seq', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.routing_rules.select', 'doc_type', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.routing_rules.select', 'route_filter', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.routing_rules.select', 'dest_node_id', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.routing_rules.select', 'enabled', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.routing_rules.select', 'route_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.routing_rules.select', 'from_node_id', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.routing_rules.select', 'route_seq', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.routing_rules.select', 'doc_type', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.routing_rules.select', 'route_filter', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.routing_rules.select', 'dest_node_id', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.routing_rules.select', 'enabled', 'oracle', 7);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'route_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'from_node_id', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'route_seq', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'doc_type', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'route_filter', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'dest_node_id', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'enabled', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 1, 1, 'route_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 1, 2, 'from_node_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 1, 3, 'route_seq', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 1, 4, 'doc_type', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 1, 5, 'route_filter', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 1, 6, 'dest_node_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.routing_rules.insert', 'oracle', 1, 7, 'enabled', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dqm_rule.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'oracle', 1, 'SELECT rule_id, segment_name, rule_order, tag_name, func_num, fix, enabled, rule_filter, umf_exclude FROM dqm_rule');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dqm_rule.delete', 'oracle', 1, 'DELETE FROM dqm_rule');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 'INSERT INTO dqm_rule (rule_id, segment_name, rule_order, tag_name, func_num, fix, enabled, rule_filter, umf_exclude) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'rule_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'segment_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'rule_order', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'tag_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'func_num', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'fix', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'enabled', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'rule_filter', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'umf_exclude', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'rule_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'segment_name', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'rule_order', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'tag_name', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'func_num', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'fix', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'enabled', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'rule_filter', 'oracle', 8);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_rule.select', 'umf_exclude', 'oracle', 9);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'rule_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'segment_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'rule_order', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'tag_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'func_num', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'fix', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'enabled', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'rule_filter', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'umf_exclude', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 1, 'rule_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 2, 'segment_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 3, 'rule_order', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 4, 'tag_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 5, 'func_num', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 6, 'fix', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 7, 'enabled', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 8, 'rule_filter', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_rule.insert', 'oracle', 1, 9, 'umf_exclude', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dqm_memory_table.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'oracle', 1, 'SELECT table_name, key_field_name, id_field_name, status_field_name, retrieval_list, field_list, include_dsrc_id, load_level FROM DQM_MEMORY_TABLE');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dqm_memory_table.delete', 'oracle', 1, 'DELETE FROM DQM_MEMORY_TABLE');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 'INSERT INTO DQM_MEMORY_TABLE (table_name, key_field_name, id_field_name, status_field_name, retrieval_list, field_list, include_dsrc_id, load_level) VALUES (?, ?, ?, ?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'table_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'key_field_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'id_field_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'status_field_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'retrieval_list', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'field_list', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'include_dsrc_id', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'load_level', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'table_name', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'key_field_name', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'id_field_name', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'status_field_name', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'retrieval_list', 'oracle', 5);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'field_list', 'oracle', 6);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'include_dsrc_id', 'oracle', 7);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.select', 'load_level', 'oracle', 8);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'table_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'key_field_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'id_field_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'status_field_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'retrieval_list', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'field_list', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'include_dsrc_id', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'load_level', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 1, 'table_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 2, 'key_field_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 3, 'id_field_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 4, 'status_field_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 5, 'retrieval_list', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 6, 'field_list', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 7, 'include_dsrc_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.dqm_memory_table.insert', 'oracle', 1, 8, 'load_level', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.generic_threshold.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'oracle', 1, 'SELECT elem_name, elem_code, threshold, sys_create_dt, sys_create_us FROM GENERIC_THRESHOLD');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.generic_threshold.delete', 'oracle', 1, 'DELETE FROM GENERIC_THRESHOLD');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'oracle', 1, 'INSERT INTO GENERIC_THRESHOLD (elem_name, elem_code, threshold, sys_create_dt, sys_create_us) VALUES (?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'elem_name', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'elem_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'threshold', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'sys_create_us', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'elem_name', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'elem_code', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'threshold', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'sys_create_dt', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.generic_threshold.select', 'sys_create_us', 'oracle', 5);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'elem_name', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'elem_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'threshold', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'sys_create_dt', 'TIMESTAMP');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'sys_create_us', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'oracle', 1, 1, 'elem_name', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'oracle', 1, 2, 'elem_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'oracle', 1, 3, 'threshold', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'oracle', 1, 4, 'sys_create_dt', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.generic_threshold.insert', 'oracle', 1, 5, 'sys_create_us', NULL);
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.umf_output_format.delete', 'oracle', 'oracle');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'oracle', 1, 'SELECT format_id, format_code, route_direction, enabled, system_required FROM UMF_OUTPUT_FORMAT');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.umf_output_format.delete', 'oracle', 1, 'DELETE FROM UMF_OUTPUT_FORMAT');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'oracle', 1, 'INSERT INTO UMF_OUTPUT_FORMAT (format_id, format_code, route_direction, enabled, system_required) VALUES (?, ?, ?, ?, ?)');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'format_id', 'INTEGER');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'format_code', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'route_direction', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'enabled', 'STRING');
INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'system_required', 'STRING');
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'format_id', 'oracle', 1);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'format_code', 'oracle', 2);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'route_direction', 'oracle', 3);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'enabled', 'oracle', 4);
INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) VALUES ('com.norvono.app.console.config.umf_output_format.select', 'system_required', 'oracle', 5);
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'format_id', 'INTEGER');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'format_code', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'route_direction', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'enabled', 'STRING');
INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'system_required', 'STRING');
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'oracle', 1, 1, 'format_id', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'oracle', 1, 2, 'format_code', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'oracle', 1, 3, 'route_direction', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'oracle', 1, 4, 'enabled', NULL);
INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index) VALUES ('com.norvono.app.console.config.umf_output_format.insert', 'oracle', 1, 5, 'system_required', NULL);
-- Post-insert scripts of the same activation and import, for the tables whose ids the console draws from
-- a sequence or a system_sequence counter: each moves its counter past the highest id now in the table.
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.location.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.location.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_location_id RESTART WITH (SELECT NVL(MAX(loc_id), 0) + 1 FROM location)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.src_sys.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.src_sys.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_src_sys_id RESTART WITH (SELECT NVL(MAX(srcsys_id), 0) + 1 FROM src_sys)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.attr_type.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.attr_type.post-insert', 'oracle', 1, 'UPDATE system_sequence SET sequence_value = (SELECT NVL(MAX(attr_type_id), 0) FROM attr_type) WHERE sequence_name = ''ATTR_TYPE_ID''');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.num_type.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.num_type.post-insert', 'oracle', 1, 'UPDATE system_sequence SET sequence_value = (SELECT NVL(MAX(num_type_id), 0) FROM num_type) WHERE sequence_name = ''NUM_TYPE_ID''');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.resolution_config.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.resolution_config.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_resolution_config_id RESTART WITH (SELECT NVL(MAX(res_config_id), 0) + 1 FROM resolution_config)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_attr.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_attr.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_match_merge_attr_id RESTART WITH (SELECT NVL(MAX(attr_conf_id), 0) + 1 FROM match_merge_attr)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.match_merge_rules.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.match_merge_rules.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_match_merge_rules_id RESTART WITH (SELECT NVL(MAX(mm_rule_id), 0) + 1 FROM match_merge_rules)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.las_match_config.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.las_match_config.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_las_match_config_id RESTART WITH (SELECT NVL(MAX(las_config_id), 0) + 1 FROM las_match_config)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.sep_config.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.sep_config.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_sep_config_id RESTART WITH (SELECT NVL(MAX(config_id), 0) + 1 FROM sep_config)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.fast_match.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.fast_match.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_fast_match_id RESTART WITH (SELECT NVL(MAX(fast_config_id), 0) + 1 FROM FAST_MATCH)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.fast_match_config.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.fast_match_config.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_fast_match_config_id RESTART WITH (SELECT NVL(MAX(config_id), 0) + 1 FROM FAST_MATCH_CONFIG)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.routing_rules.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.routing_rules.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_routing_rules_id RESTART WITH (SELECT NVL(MAX(route_id), 0) + 1 FROM routing_rules)');
INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES ('com.norvono.app.console.config.dqm_rule.post-insert', 'oracle', 'oracle');
INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) VALUES ('com.norvono.app.console.config.dqm_rule.post-insert', 'oracle', 1, 'ALTER SEQUENCE seq_dqm_rule_id RESTART WITH (SELECT NVL(MAX(rule_id), 0) + 1 FROM dqm_rule)');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (1, 'com.norvono.app.console.config.location.select', 'com.norvono.app.console.config.location.delete', 'com.norvono.app.console.config.location.insert', 'com.norvono.app.console.config.location.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (2, 'com.norvono.app.console.config.src_sys.select', 'com.norvono.app.console.config.src_sys.delete', 'com.norvono.app.console.config.src_sys.insert', 'com.norvono.app.console.config.src_sys.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (3, 'com.norvono.app.console.config.role_code.select', 'com.norvono.app.console.config.role_code.delete', 'com.norvono.app.console.config.role_code.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (4, 'com.norvono.app.console.config.codes.select', 'com.norvono.app.console.config.codes.delete', 'com.norvono.app.console.config.codes.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (5, 'com.norvono.app.console.config.attr_type.select', 'com.norvono.app.console.config.attr_type.delete', 'com.norvono.app.console.config.attr_type.insert', 'com.norvono.app.console.config.attr_type.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (6, 'com.norvono.app.console.config.num_type.select', 'com.norvono.app.console.config.num_type.delete', 'com.norvono.app.console.config.num_type.insert', 'com.norvono.app.console.config.num_type.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (7, 'com.norvono.app.console.config.resolution_config.select', 'com.norvono.app.console.config.resolution_config.delete', 'com.norvono.app.console.config.resolution_config.insert', 'com.norvono.app.console.config.resolution_config.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (8, 'com.norvono.app.console.config.match_merge_attr.select', 'com.norvono.app.console.config.match_merge_attr.delete', 'com.norvono.app.console.config.match_merge_attr.insert', 'com.norvono.app.console.config.match_merge_attr.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (9, 'com.norvono.app.console.config.match_merge_rules.select', 'com.norvono.app.console.config.match_merge_rules.delete', 'com.norvono.app.console.config.match_merge_rules.insert', 'com.norvono.app.console.config.match_merge_rules.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (10, 'com.norvono.app.console.config.match_merge_conf.select', 'com.norvono.app.console.config.match_merge_conf.delete', 'com.norvono.app.console.config.match_merge_conf.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (11, 'com.norvono.app.console.config.las_match_config.select', 'com.norvono.app.console.config.las_match_config.delete', 'com.norvono.app.console.config.las_match_config.insert', 'com.norvono.app.console.config.las_match_config.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (12, 'com.norvono.app.console.config.sep_config.select', 'com.norvono.app.console.config.sep_config.delete', 'com.norvono.app.console.config.sep_config.insert', 'com.norvono.app.console.config.sep_config.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (13, 'com.norvono.app.console.config.fast_match.select', 'com.norvono.app.console.config.fast_match.delete', 'com.norvono.app.console.config.fast_match.insert', 'com.norvono.app.console.config.fast_match.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (14, 'com.norvono.app.console.config.fast_match_config.select', 'com.norvono.app.console.config.fast_match_config.delete', 'com.norvono.app.console.config.fast_match_config.insert', 'com.norvono.app.console.config.fast_match_config.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (15, 'com.norvono.app.console.config.entity_type.select', 'com.norvono.app.console.config.entity_type.delete', 'com.norvono.app.console.config.entity_type.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (16, 'com.norvono.app.console.config.dsrc_code.select', 'com.norvono.app.console.config.dsrc_code.delete', 'com.norvono.app.console.config.dsrc_code.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (17, 'com.norvono.app.console.config.conflict_rules.select', 'com.norvono.app.console.config.conflict_rules.delete', 'com.norvono.app.console.config.conflict_rules.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (18, 'com.norvono.app.console.config.node_list.select', 'com.norvono.app.console.config.node_list.delete', 'com.norvono.app.console.config.node_list.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (19, 'com.norvono.app.console.config.routing_rules.select', 'com.norvono.app.console.config.routing_rules.delete', 'com.norvono.app.console.config.routing_rules.insert', 'com.norvono.app.console.config.routing_rules.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name, post_insert_script_name) VALUES (20, 'com.norvono.app.console.config.dqm_rule.select', 'com.norvono.app.console.config.dqm_rule.delete', 'com.norvono.app.console.config.dqm_rule.insert', 'com.norvono.app.console.config.dqm_rule.post-insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (21, 'com.norvono.app.console.config.dqm_memory_table.select', 'com.norvono.app.console.config.dqm_memory_table.delete', 'com.norvono.app.console.config.dqm_memory_table.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (22, 'com.norvono.app.console.config.generic_threshold.select', 'com.norvono.app.console.config.generic_threshold.delete', 'com.norvono.app.console.config.generic_threshold.insert');
INSERT INTO config_activate_scripts (sequence_id, select_script_name, delete_script_name, insert_script_name) VALUES (23, 'com.norvono.app.console.config.umf_output_format.select', 'com.norvono.app.console.config.umf_output_format.delete', 'com.norvono.app.console.config.umf_output_format.insert');
-- Import runs the same scripts as activation, in the same order.
INSERT INTO config_import_scripts (sequence_id, select_script_name, delete_script_name, pre_insert_script_name, insert_script_name, post_insert_script_name) SELECT sequence_id, select_script_name, delete_script_name, pre_insert_script_name, insert_script_name, post_insert_script_name FROM config_activate_scripts;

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
