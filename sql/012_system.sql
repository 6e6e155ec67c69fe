-- 012_system: the framework tables (users, config, dictionaries, categories, mail accounts, storages,
-- XML records, home-page shows, sequence) and the seed rows the jobs need.

CREATE TABLE sys_user (
  user_id       BIGINT       NOT NULL AUTO_INCREMENT COMMENT '用户ID',
  login_name    VARCHAR(30)  NOT NULL COMMENT '登录账号',
  user_name     VARCHAR(30)  DEFAULT '' COMMENT '用户昵称',
  email         VARCHAR(50)  DEFAULT '' COMMENT '用户邮箱',
  password      VARCHAR(50)  DEFAULT '' COMMENT '密码',
  salt          VARCHAR(20)  DEFAULT '' COMMENT '盐加密',
  create_by     VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time   DATETIME     COMMENT '创建时间',
  update_by     VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time   DATETIME     COMMENT '更新时间',
  remark        VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (user_id),
  UNIQUE KEY uk_login_name (login_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='用户信息表';

-- 管理员 admin / admin123 (password = md5(login_name + password + salt))
INSERT INTO sys_user (user_id, login_name, user_name, email, password, salt, create_by, create_time, remark)
VALUES (1, 'admin', '管理员', 'admin@localhost', '29c67a30398638269fe600f73a054934', '111111', 'admin', NOW(), '管理员');

CREATE TABLE sys_config (
  config_id     BIGINT       NOT NULL AUTO_INCREMENT COMMENT '参数主键',
  config_name   VARCHAR(100) DEFAULT '' COMMENT '参数名称',
  config_key    VARCHAR(100) DEFAULT '' COMMENT '参数键名',
  config_value  VARCHAR(500) DEFAULT '' COMMENT '参数键值',
  config_type   CHAR(1)      DEFAULT 'N' COMMENT '系统内置（Y是 N否）',
  create_by     VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time   DATETIME     COMMENT '创建时间',
  update_by     VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time   DATETIME     COMMENT '更新时间',
  remark        VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (config_id),
  UNIQUE KEY uk_config_key (config_key)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='参数配置表';

INSERT INTO sys_config (config_name, config_key, config_value, config_type, create_by, create_time, remark)
VALUES ('系统设置-停机维护状态', 'sys.webSet.stopStatus', '0', 'Y', 'admin', NOW(), '0正常 1停机维护');

CREATE TABLE sys_dict_type (
  dict_id       BIGINT       NOT NULL AUTO_INCREMENT COMMENT '字典主键',
  dict_name     VARCHAR(100) DEFAULT '' COMMENT '字典名称',
  dict_type     VARCHAR(100) DEFAULT '' COMMENT '字典类型',
  status        CHAR(1)      DEFAULT '0' COMMENT '状态（0正常 1停用）',
  create_by     VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time   DATETIME     COMMENT '创建时间',
  update_by     VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time   DATETIME     COMMENT '更新时间',
  remark        VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (dict_id),
  UNIQUE KEY uk_dict_type (dict_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='字典类型表';

CREATE TABLE sys_dict_data (
  dict_code     BIGINT       NOT NULL AUTO_INCREMENT COMMENT '字典编码',
  dict_sort     INT          DEFAULT 0 COMMENT '字典排序',
  dict_label    VARCHAR(100) DEFAULT '' COMMENT '字典标签',
  dict_value    VARCHAR(100) DEFAULT '' COMMENT '字典键值',
  dict_type     VARCHAR(100) DEFAULT '' COMMENT '字典类型',
  status        CHAR(1)      DEFAULT '0' COMMENT '状态（0正常 1停用）',
  create_by     VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time   DATETIME     COMMENT '创建时间',
  update_by     VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time   DATETIME     COMMENT '更新时间',
  remark        VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (dict_code),
  KEY idx_dict_type (dict_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='字典数据表';

CREATE TABLE sys_category (
  category_id          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '分类ID',
  category_name        VARCHAR(100) DEFAULT NULL COMMENT '分类名称',
  category_code        VARCHAR(100) DEFAULT NULL COMMENT '分类编码',
  parent_id            BIGINT       DEFAULT NULL COMMENT '父分类ID',
  parent_category_name VARCHAR(100) DEFAULT NULL COMMENT '父分类名称（大分类为“无”）',
  group_id             BIGINT       DEFAULT NULL COMMENT '所属大分类ID',
  order_num            INT          DEFAULT NULL COMMENT '显示顺序',
  status               CHAR(1)      DEFAULT '0' COMMENT '状态（0正常 1停用）',
  create_by            VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time          DATETIME     COMMENT '创建时间',
  update_by            VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time          DATETIME     COMMENT '更新时间',
  remark               VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (category_id),
  KEY idx_parent_id (parent_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='分类信息表';

CREATE TABLE sys_email (
  email_id        BIGINT       NOT NULL AUTO_INCREMENT COMMENT '邮件服务ID',
  email_host      VARCHAR(100) DEFAULT NULL COMMENT 'SMTP服务器',
  email_port      INT          DEFAULT NULL COMMENT '端口',
  email_account   VARCHAR(100) DEFAULT NULL COMMENT '邮箱账号',
  email_password  VARCHAR(100) DEFAULT NULL COMMENT '邮箱密码（授权码）',
  use_flag        INT          NOT NULL DEFAULT 0 COMMENT '使用状态（0未使用 1使用中）',
  create_by       VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time     DATETIME     COMMENT '创建时间',
  update_by       VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time     DATETIME     COMMENT '更新时间',
  remark          VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (email_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='邮件服务表';

CREATE TABLE sys_storage (
  storage_id    BIGINT       NOT NULL AUTO_INCREMENT COMMENT '存储服务ID',
  name          VARCHAR(100) NOT NULL COMMENT '存储名称',
  storage_type  VARCHAR(20)  DEFAULT NULL COMMENT '存储类型',
  host          VARCHAR(100) DEFAULT NULL COMMENT '服务地址',
  port          INT          DEFAULT NULL COMMENT '端口',
  user_name     VARCHAR(100) DEFAULT NULL COMMENT '账号',
  password      VARCHAR(100) DEFAULT NULL COMMENT '密码',
  root_path     VARCHAR(255) DEFAULT NULL COMMENT '根目录',
  bind_status   CHAR(1)      DEFAULT 'N' COMMENT '绑定状态（Y已绑定 N未绑定）',
  create_by     VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time   DATETIME     COMMENT '创建时间',
  update_by     VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time   DATETIME     COMMENT '更新时间',
  remark        VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (storage_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='存储服务表';

CREATE TABLE sys_xml_record (
  rid                  VARCHAR(64)  NOT NULL COMMENT '主键',
  xml_path             VARCHAR(500) DEFAULT NULL COMMENT 'XML路径',
  user_id              VARCHAR(64)  DEFAULT NULL COMMENT '操作人ID',
  user_name            VARCHAR(64)  DEFAULT NULL COMMENT '操作人',
  start_time           DATETIME     DEFAULT NULL COMMENT '开始时间',
  end_time             DATETIME     DEFAULT NULL COMMENT '结束时间',
  status               CHAR(1)      DEFAULT NULL COMMENT '状态（0解析中 1解析成功 2解析失败 3待解析）',
  analyzing_num        INT          DEFAULT NULL COMMENT '解析数量',
  analyzing_content    LONGTEXT     COMMENT '解析的XML路径（逗号分隔）',
  analyzing_source_id  LONGTEXT     COMMENT '解析的资源标识号（逗号分隔）',
  analyzing_type       CHAR(1)      DEFAULT NULL COMMENT '解析方式（1立即 2定时）',
  analyzing_time       DATETIME     DEFAULT NULL COMMENT '定时解析时间',
  error_text           TEXT         COMMENT '错误信息',
  create_by            VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time          DATETIME     COMMENT '创建时间',
  update_by            VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time          DATETIME     COMMENT '更新时间',
  remark               VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (rid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='xml解析记录表';

CREATE TABLE cms_home_show (
  home_show_id  BIGINT       NOT NULL AUTO_INCREMENT COMMENT '首页展示ID',
  show_type     VARCHAR(50)  DEFAULT NULL COMMENT '展示类型',
  source_type   VARCHAR(20)  DEFAULT NULL COMMENT '资源类型',
  source_id     VARCHAR(64)  DEFAULT NULL COMMENT '资源ID',
  source_name   VARCHAR(500) DEFAULT NULL COMMENT '资源名称(banner 图为图片地址)',
  is_show       CHAR(1)      DEFAULT '0' COMMENT '是否展示（0展示 1隐藏）',
  order_num     INT          DEFAULT NULL COMMENT '显示顺序',
  del_flag      CHAR(1)      DEFAULT '0' COMMENT '删除标志（0存在 2删除）',
  create_by     VARCHAR(64)  DEFAULT '' COMMENT '创建者',
  create_time   DATETIME     COMMENT '创建时间',
  update_by     VARCHAR(64)  DEFAULT '' COMMENT '更新者',
  update_time   DATETIME     COMMENT '更新时间',
  remark        VARCHAR(500) DEFAULT NULL COMMENT '备注',
  PRIMARY KEY (home_show_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='首页展示表';

CREATE TABLE sys_sequence (
  _id         VARCHAR(100) NOT NULL COMMENT '序列ID（序列名）',
  seq_name    VARCHAR(100) DEFAULT NULL COMMENT '序列名称',
  seq_start   BIGINT       DEFAULT 1 COMMENT '起始值',
  seq_step    BIGINT       DEFAULT 1 COMMENT '步长',
  seq_next    BIGINT       DEFAULT 1 COMMENT '下一个值',
  seq_end     BIGINT       DEFAULT 9999999999 COMMENT '最大值',
  seq_desc    VARCHAR(255) DEFAULT NULL COMMENT '描述',
  valid_flag  SMALLINT     DEFAULT 1 COMMENT '有效标志（1有效）',
  PRIMARY KEY (_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='序列表';

-- knowledge relation types (dict_value = zsk_relation_type.relation_code), read by the relation API
insert into sys_dict_type (dict_name, dict_type, create_time) values ('知识关系类型', 'knowledge_relation_type', now());
insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, create_time) values
(1, '籍贯', 'personal_geographical_native_place', 'knowledge_relation_type', now()),
(2, '任职地', 'personal_geographical_employ_place', 'knowledge_relation_type', now()),
(3, '任职机构', 'personal_organization_work_organization', 'knowledge_relation_type', now()),
(4, '参与机构', 'personal_organization_join_organization', 'knowledge_relation_type', now()),
(5, '参与事件', 'personal_event_join_event', 'knowledge_relation_type', now()),
(6, '亲属', 'personal_personal_kinship', 'knowledge_relation_type', now()),
(7, '非亲属', 'personal_personal_non_kinship', 'knowledge_relation_type', now()),
(8, '主要人物', 'event_personal_main_personal', 'knowledge_relation_type', now()),
(9, '地点', 'event_personal_place', 'knowledge_relation_type', now()),
(10, '发生地', 'event_geographical_place', 'knowledge_relation_type', now()),
(11, '相关机构', 'event_organization_relation_organization', 'knowledge_relation_type', now()),
(12, '成果', 'event_event_achievement', 'knowledge_relation_type', now()),
(13, '主要人物', 'organization_personal_main_personal', 'knowledge_relation_type', now()),
(14, '主要事件', 'organization_event_main_event', 'knowledge_relation_type', now()),
(15, '成果', 'organization_event_achievement', 'knowledge_relation_type', now()),
(16, '地址', 'organization_geographical_address', 'knowledge_relation_type', now()),
(17, '前身', 'organization_organization_prev_organization', 'knowledge_relation_type', now()),
(18, '后继', 'organization_organization_next_organization', 'knowledge_relation_type', now()),
(19, '管辖', 'geographical_geographical_jurisdiction', 'knowledge_relation_type', now()),
(20, '隶属', 'geographical_geographical_under_jurisdiction', 'knowledge_relation_type', now()),
(21, '发生事件', 'geographical_event_place', 'knowledge_relation_type', now()),
(22, '所在机构', 'geographical_organization_exist', 'knowledge_relation_type', now()),
(23, '产地', 'product_geographical_made_in', 'knowledge_relation_type', now()),
(24, '物产', 'geographical_product_made_in', 'knowledge_relation_type', now());

-- dictionaries the front-end API reads by name (facets, type lists, statistics); dict_value = the value a record carries
insert into sys_dict_type (dict_name, dict_type, create_time) values
('语种', 'language_type', now()),
('图书结构类型', 'book_structure_type', now()),
('古籍结构类型', 'literature_structure_type', now()),
('通用图表类型', 'generic_chart_type', now()),
('古籍图表类型', 'ancient_book_chart_type', now()),
('事件类型', 'event_type', now()),
('机构类型', 'org_type', now()),
('物产类型', 'product_type', now()),
('时代', 'times_type', now());
insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, create_time) values
(1, '中文', '中文', 'language_type', now()),
(2, '英文', '英文', 'language_type', now()),
(3, '日文', '日文', 'language_type', now()),
(1, '目录', '目录', 'book_structure_type', now()),
(2, '正文', '正文', 'book_structure_type', now()),
(3, '附录', '附录', 'book_structure_type', now()),
(1, '诗', '诗', 'literature_structure_type', now()),
(2, '词', '词', 'literature_structure_type', now()),
(3, '文', '文', 'literature_structure_type', now()),
(1, '图', '图', 'generic_chart_type', now()),
(2, '表', '表', 'generic_chart_type', now()),
(1, '舆图', '舆图', 'ancient_book_chart_type', now()),
(2, '插图', '插图', 'ancient_book_chart_type', now()),
(1, '政治', '政治', 'event_type', now()),
(2, '军事', '军事', 'event_type', now()),
(3, '文化', '文化', 'event_type', now()),
(1, '官署', '官署', 'org_type', now()),
(2, '书院', '书院', 'org_type', now()),
(3, '商号', '商号', 'org_type', now()),
(1, '农产', '农产', 'product_type', now()),
(2, '矿产', '矿产', 'product_type', now()),
(3, '手工业品', '手工业品', 'product_type', now()),
(1, '唐', '唐', 'times_type', now()),
(2, '宋', '宋', 'times_type', now()),
(3, '元', '元', 'times_type', now()),
(4, '明', '明', 'times_type', now()),
(5, '清', '清', 'times_type', now());
