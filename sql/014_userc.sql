-- 014_userc: 前端用户、角色、IP配置、访问日志、阅读与搜索历史、旧版浏览历史

-- 用户访问日志信息
create table userc_access_log (
    info_id bigint not null auto_increment comment '主键',
    module_name varchar(255),
    module_code varchar(255),
    module_type varchar(255),
    module_level varchar(255),
    parent_id varchar(255),
    module_name_show varchar(255),
    content_source_id varchar(255),
    content_source_type varchar(255),
    content_source_name varchar(1000),
    content_volume varchar(255),
    content_identifier varchar(255),
    content_title varchar(1000),
    is_recommend varchar(255),
    access_time varchar(255),
    access_ip varchar(255),
    access_ip_country varchar(255),
    access_ip_province varchar(255),
    access_ip_city varchar(255),
    access_start_time datetime,
    access_end_time datetime,
    access_duration varchar(255),
    access_devices varchar(255),
    login_user_id varchar(255),
    login_user_name varchar(255),
    login_user_email varchar(255),
    login_user_from varchar(255),
    login_user_from_userid varchar(255),
    login_is_whitelist varchar(255),
    search_content varchar(1000),
    status varchar(255),
    info_enter_id bigint,
    access_uuid varchar(255),
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (info_id)
) engine=InnoDB default charset=utf8mb4 comment='用户访问日志信息';

-- 前端访问日志（进入页面）
create table userc_access_log_enter (
    info_enter_id bigint not null auto_increment comment '主键',
    module_name varchar(255),
    module_code varchar(255),
    module_type varchar(255),
    module_level varchar(255),
    parent_id varchar(255),
    module_name_show varchar(255),
    content_source_id varchar(255),
    content_source_type varchar(255),
    content_source_name varchar(1000),
    content_volume varchar(255),
    content_identifier varchar(255),
    content_title varchar(1000),
    is_recommend varchar(255),
    access_time varchar(255),
    access_ip varchar(255),
    access_ip_country varchar(255),
    access_ip_province varchar(255),
    access_ip_city varchar(255),
    access_start_time datetime,
    access_end_time datetime,
    access_duration varchar(255),
    access_devices varchar(255),
    login_user_id varchar(255),
    login_user_name varchar(255),
    login_user_email varchar(255),
    login_user_from varchar(255),
    login_user_from_userid varchar(255),
    login_is_whitelist varchar(255),
    search_content varchar(1000),
    status varchar(255),
    access_uuid varchar(255),
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (info_enter_id)
) engine=InnoDB default charset=utf8mb4 comment='前端访问日志（进入页面）';

-- 用户访问日志在线时长
create table userc_access_log_online (
    info_online_id bigint not null auto_increment comment '主键',
    info_enter_id bigint,
    userc_id varchar(255),
    access_uuid varchar(255),
    access_ip varchar(255),
    access_ip_country varchar(255),
    access_ip_province varchar(255),
    access_ip_city varchar(255),
    access_devices varchar(255),
    access_start_time datetime,
    online_time datetime,
    online_time_day varchar(255),
    access_duration bigint,
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (info_online_id)
) engine=InnoDB default charset=utf8mb4 comment='用户访问日志在线时长';

-- 用户IP登录日志
create table userc_info_ip_log (
    userc_ip_log_id bigint not null auto_increment comment '主键',
    userc_id bigint,
    login_ip_log varchar(255),
    access_ip_country varchar(255),
    access_ip_province varchar(255),
    access_ip_city varchar(255),
    access_devices varchar(255),
    login_time datetime,
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (userc_ip_log_id)
) engine=InnoDB default charset=utf8mb4 comment='用户IP登录日志';

-- 前端用户信息
create table userc_info (
    userc_id bigint not null auto_increment comment '主键',
    userc_name varchar(255),
    password varchar(255),
    email varchar(255),
    userc_type varchar(255),
    userc_role_id bigint,
    is_whitelist varchar(255),
    login_ip varchar(255),
    register_from varchar(255),
    register_from_userid varchar(255),
    status char(1) default '0',
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (userc_id)
) engine=InnoDB default charset=utf8mb4 comment='前端用户信息';

-- ip配置
create table userc_ip_config (
    id bigint not null auto_increment comment '主键',
    start_ip varchar(255),
    end_ip varchar(255),
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (id)
) engine=InnoDB default charset=utf8mb4 comment='ip配置';

-- 前端用户角色
create table userc_role (
    role_id bigint not null auto_increment comment '主键',
    role_name varchar(255),
    order_num bigint,
    is_default char(1) default '1',
    correct_flag char(1) default '1',
    note_flag char(1) default '1',
    tool_flag char(1) default '1',
    del_flag char(1) default '0',
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (role_id)
) engine=InnoDB default charset=utf8mb4 comment='前端用户角色';

-- 用户阅读记录（收藏、勘误、阅读、书签、批注）
create table userc_read_history (
    read_history_id bigint not null auto_increment comment '主键',
    basic_type varchar(255),
    collect_type varchar(255),
    title varchar(1000),
    source_name varchar(1000),
    page_number varchar(255),
    connent text,
    old_connent text,
    read_history_type varchar(255),
    referer varchar(2000),
    userc_id bigint,
    source_id varchar(255),
    identifier varchar(255),
    volume varchar(255),
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (read_history_id)
) engine=InnoDB default charset=utf8mb4 comment='用户阅读记录（收藏、勘误、阅读、书签、批注）';

-- 用户搜索历史
create table userc_search_history (
    search_history_id bigint not null auto_increment comment '主键',
    navigation varchar(255),
    search_type varchar(255),
    table_name varchar(255),
    friendly_table_name varchar(255),
    friendly_search_params varchar(2000),
    advanced_search varchar(255),
    referer varchar(2000),
    http_params text,
    userc_id bigint,
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (search_history_id)
) engine=InnoDB default charset=utf8mb4 comment='用户搜索历史';

-- 旧版浏览量（Excel导入）
create table user_history_from_excel (
    id bigint not null auto_increment comment '主键',
    excel_id varchar(255),
    source_id varchar(255),
    title varchar(1000),
    new_view bigint,
    old_view bigint,
    view_add bigint,
    type varchar(255),
    view_no_use bigint,
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (id)
) engine=InnoDB default charset=utf8mb4 comment='旧版浏览量（Excel导入）';

-- 旧版IP访问记录（Excel导入）
create table user_history_from_excel_ip (
    id bigint not null auto_increment comment '主键',
    ip varchar(255),
    access_start_time datetime,
    access_end_time datetime,
    access_duration bigint,
    login_is_whitelist bigint,
    access_ip_country varchar(255),
    access_ip_province varchar(255),
    access_ip_city varchar(255),
    access_ip_carrier varchar(255),
    create_by varchar(255),
    create_time datetime default current_timestamp,
    update_by varchar(255),
    update_time datetime,
    remark varchar(255),
    primary key (id)
) engine=InnoDB default charset=utf8mb4 comment='旧版IP访问记录（Excel导入）';

-- 角色与文件夹关系（文件夹阅读权限）
create table userc_role_folder (
    role_id bigint not null comment '角色id',
    folder_id varchar(64) not null comment '文件夹id',
    page_num int comment '可阅读页码',
    primary key (role_id, folder_id)
) engine=InnoDB default charset=utf8mb4 comment='角色与文件夹关系';

-- 旧版前端的浏览历史
create table user_history (
    id bigint not null auto_increment comment '主键',
    user_id varchar(255) comment '用户id（来源下的用户id）',
    title varchar(255) comment '页面标题',
    ip varchar(64) comment '访问IP',
    atlas_type int comment '图谱类型',
    create_time datetime default current_timestamp,
    primary key (id)
) engine=InnoDB default charset=utf8mb4 comment='用户历史记录';

-- 访问统计展示的模块名称：前端访问记录按模块类型取展示名称，统计导出按排序逐个汇总
insert into sys_dict_type (dict_name, dict_type, create_time) values ('访问统计模块名称', 'usec_access_model_name_show', now());
insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, create_time) values
(1, '首页', '首页', 'usec_access_model_name_show', now()),
(2, '首页检索结果', '首页检索结果', 'usec_access_model_name_show', now()),
(3, '文献详情', '文献详情', 'usec_access_model_name_show', now()),
(4, '文献列表', '文献列表', 'usec_access_model_name_show', now()),
(5, '篇章详情', '篇章详情', 'usec_access_model_name_show', now()),
(6, '篇章列表', '篇章列表', 'usec_access_model_name_show', now()),
(7, '图书阅读', '图书阅读', 'usec_access_model_name_show', now()),
(8, '图表详情', '图表详情', 'usec_access_model_name_show', now()),
(9, '图表列表', '图表列表', 'usec_access_model_name_show', now()),
(10, '人物详情', '人物详情', 'usec_access_model_name_show', now()),
(11, '人物列表', '人物列表', 'usec_access_model_name_show', now()),
(12, '事件详情', '事件详情', 'usec_access_model_name_show', now()),
(13, '事件列表', '事件列表', 'usec_access_model_name_show', now()),
(14, '机构详情', '机构详情', 'usec_access_model_name_show', now()),
(15, '机构列表', '机构列表', 'usec_access_model_name_show', now()),
(16, '地名详情', '地名详情', 'usec_access_model_name_show', now()),
(17, '地名列表', '地名列表', 'usec_access_model_name_show', now()),
(18, '物产详情', '物产详情', 'usec_access_model_name_show', now()),
(19, '物产列表', '物产列表', 'usec_access_model_name_show', now()),
(20, '作品详情', '作品详情', 'usec_access_model_name_show', now()),
(21, '作品列表', '作品列表', 'usec_access_model_name_show', now()),
(22, '实物详情', '实物详情', 'usec_access_model_name_show', now()),
(23, '实物列表', '实物列表', 'usec_access_model_name_show', now()),
(24, '图谱可视化检索', '图谱可视化检索', 'usec_access_model_name_show', now()),
(25, '人物社会网络关系分析', '人物社会网络关系分析', 'usec_access_model_name_show', now()),
(26, '地理名称历史沿革分析', '地理名称历史沿革分析', 'usec_access_model_name_show', now()),
(27, '历史事件时空维度分析', '历史事件时空维度分析', 'usec_access_model_name_show', now()),
(28, '志书机构时空维度分析', '志书机构时空维度分析', 'usec_access_model_name_show', now()),
(29, '志书物产专题分析', '志书物产专题分析', 'usec_access_model_name_show', now()),
(30, '地理-人物关联分析', '地理-人物关联分析', 'usec_access_model_name_show', now()),
(31, '知识库简介', '知识库简介', 'usec_access_model_name_show', now()),
(32, '使用手册', '使用手册', 'usec_access_model_name_show', now()),
(33, '个人中心', '个人中心', 'usec_access_model_name_show', now()),
(34, '缺省页', '缺省页', 'usec_access_model_name_show', now());
