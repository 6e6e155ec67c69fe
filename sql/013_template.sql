-- 013_template: resource types, metadata fields, templates, template fields, resource pools,
-- pool navigation and pool relations. The pools' own tables are created at run time by the program.

CREATE TABLE tpt_resource_type (
  type_id      BIGINT       NOT NULL AUTO_INCREMENT COMMENT '资源类型id',
  parent_id    BIGINT       NOT NULL DEFAULT 0 COMMENT '上级资源类型id（0为根节点）',
  type_name    VARCHAR(100) NOT NULL COMMENT '资源类型名称',
  type_code    VARCHAR(100) DEFAULT NULL COMMENT '资源类型编码',
  create_by    VARCHAR(64)  DEFAULT NULL,
  create_time  DATETIME     DEFAULT NULL,
  update_by    VARCHAR(64)  DEFAULT NULL,
  update_time  DATETIME     DEFAULT NULL,
  PRIMARY KEY (type_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='资源类型';

CREATE TABLE tpt_field (
  field_id           BIGINT       NOT NULL COMMENT '元数据id（序列TPT_FIELD_ID）',
  type_id            BIGINT       DEFAULT NULL COMMENT 'tpt_resource_type主键id',
  field_pid          BIGINT       NOT NULL DEFAULT 0 COMMENT '容器类型字段对应父id',
  data_type          CHAR(1)      DEFAULT '1' COMMENT '1基础类型2容器类型',
  data_relation_type VARCHAR(32)  DEFAULT NULL COMMENT '数据关联类型',
  field_name         VARCHAR(64)  NOT NULL COMMENT '字段名称',
  field_label        VARCHAR(100) DEFAULT NULL COMMENT '字段标签',
  field_type         INT          DEFAULT NULL COMMENT '字段类型1字符类型2数字类型3date类型4其他',
  field_width        INT          DEFAULT NULL COMMENT '字段宽度',
  field_default      VARCHAR(255) DEFAULT NULL COMMENT '字段默认值',
  is_key             CHAR(1)      DEFAULT '0' COMMENT '是否是主键',
  is_base            CHAR(1)      DEFAULT '0' COMMENT '是否必备',
  is_required        CHAR(1)      DEFAULT '0' COMMENT '是否必填',
  is_convert         CHAR(1)      DEFAULT '0' COMMENT '0不转换1转换',
  convert_type       VARCHAR(32)  DEFAULT NULL COMMENT '转换样式',
  display_type       BIGINT       DEFAULT NULL COMMENT 'form页面显示类型',
  field_format       TEXT         COMMENT '字段展示类型格式',
  order_seq          BIGINT       DEFAULT NULL COMMENT '排序',
  del_flag           CHAR(1)      DEFAULT '0' COMMENT '删除标志',
  status             CHAR(1)      DEFAULT '0' COMMENT '状态0正常1停用',
  create_by          VARCHAR(64)  DEFAULT NULL,
  create_time        DATETIME     DEFAULT NULL,
  update_by          VARCHAR(64)  DEFAULT NULL,
  update_time        DATETIME     DEFAULT NULL,
  remark             VARCHAR(500) DEFAULT NULL,
  PRIMARY KEY (field_id),
  KEY idx_tpt_field_type (type_id, field_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='元数据';

CREATE TABLE tpt_template (
  template_id   BIGINT       NOT NULL COMMENT '模板id（序列TPT_TEMPLATE_ID）',
  template_pid  BIGINT       NOT NULL DEFAULT 0 COMMENT '上级模板id（0为根模板）',
  type_id       BIGINT       NOT NULL COMMENT '资源类型id',
  template_name VARCHAR(100) NOT NULL COMMENT '模板名称',
  status        CHAR(1)      DEFAULT '0' COMMENT '状态0正常1停用',
  create_by     VARCHAR(64)  DEFAULT NULL,
  create_time   DATETIME     DEFAULT NULL,
  update_by     VARCHAR(64)  DEFAULT NULL,
  update_time   DATETIME     DEFAULT NULL,
  PRIMARY KEY (template_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='模板';

CREATE TABLE tpt_template_field (
  id                 BIGINT        NOT NULL COMMENT '模板字段id（序列TPT_TEMPLATE_FIELD_ID）',
  field_id           BIGINT        NOT NULL COMMENT 'tpt_field主键',
  template_id        BIGINT        NOT NULL COMMENT 'tpt_template主键',
  field_pid          BIGINT        NOT NULL DEFAULT 0 COMMENT '容器类型字段对应父id',
  list_display       CHAR(1)       DEFAULT '0' COMMENT '列表1可见0不可见',
  form_display       CHAR(1)       DEFAULT '0' COMMENT '表单1可见0不可见',
  query_display      CHAR(1)       DEFAULT '0' COMMENT '查询1可见0不可见',
  data_type          CHAR(1)       DEFAULT '1' COMMENT '1基础类型2容器类型',
  data_relation_type VARCHAR(32)   DEFAULT NULL,
  field_name         VARCHAR(64)   NOT NULL COMMENT '字段名称',
  field_label        VARCHAR(100)  DEFAULT NULL COMMENT '字段标签',
  field_show_label   VARCHAR(200)  DEFAULT NULL COMMENT '显示标签',
  field_type         BIGINT        DEFAULT NULL COMMENT '字段类型1字符类型2数字类型3date类型4其他',
  field_width        BIGINT        DEFAULT NULL COMMENT '字段宽度',
  field_default      VARCHAR(255)  DEFAULT NULL COMMENT '字段默认值',
  is_key             CHAR(1)       DEFAULT '0' COMMENT '是否是主键',
  is_base            CHAR(1)       DEFAULT '0' COMMENT '是否必备',
  is_required        CHAR(1)       DEFAULT '0' COMMENT '是否必填',
  is_convert         CHAR(1)       DEFAULT '0' COMMENT '0不转换1转换',
  convert_type       VARCHAR(32)   DEFAULT NULL,
  display_type       BIGINT        DEFAULT NULL COMMENT 'form页面显示类型',
  field_format       TEXT          COMMENT '字段展示类型格式',
  order_seq          DECIMAL(10,2) DEFAULT NULL COMMENT '排序',
  list_order_seq     DECIMAL(10,2) DEFAULT NULL COMMENT '列表排序',
  form_order_seq     DECIMAL(10,2) DEFAULT NULL COMMENT '表单排序',
  query_order_seq    DECIMAL(10,2) DEFAULT NULL COMMENT '查询排序',
  query_type         VARCHAR(32)   DEFAULT NULL COMMENT '查询方式',
  list_width         VARCHAR(32)   DEFAULT NULL COMMENT '列表宽度',
  del_flag           CHAR(1)       DEFAULT '0' COMMENT '删除标志',
  status             CHAR(1)       DEFAULT '0' COMMENT '状态0正常1停用',
  create_by          VARCHAR(64)   DEFAULT NULL,
  create_time        DATETIME      DEFAULT NULL,
  update_by          VARCHAR(64)   DEFAULT NULL,
  update_time        DATETIME      DEFAULT NULL,
  PRIMARY KEY (id),
  KEY idx_tpt_template_field (template_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='模板字段';

CREATE TABLE tpt_resource_pool (
  resource_pool_id                 BIGINT       NOT NULL AUTO_INCREMENT COMMENT '资源库id',
  resource_pool_pid                BIGINT       DEFAULT NULL COMMENT '关联（上级）资源库id',
  resource_pool_pid_type           VARCHAR(8)   DEFAULT NULL COMMENT '关联类型（0直接关联）',
  resource_pool_pid_field_id       VARCHAR(64)  DEFAULT NULL COMMENT '上级资源库选中的容器字段id',
  resource_pool_field_id           VARCHAR(255) DEFAULT NULL COMMENT '关联字段id（逗号分隔的模板字段id）',
  resource_pool_template_field_id  VARCHAR(64)  DEFAULT NULL COMMENT '本身库的模板字段id',
  resource_type_id                 BIGINT       DEFAULT NULL COMMENT '资源类型id',
  resource_name                    VARCHAR(100) DEFAULT NULL COMMENT '资源库名称',
  template_id                      BIGINT       DEFAULT NULL COMMENT '模板id',
  table_name                       VARCHAR(64)  NOT NULL COMMENT '资源库表名',
  del_flag                         CHAR(1)      DEFAULT '0' COMMENT '删除标志',
  create_by                        VARCHAR(64)  DEFAULT NULL,
  create_time                      DATETIME     DEFAULT NULL,
  update_by                        VARCHAR(64)  DEFAULT NULL,
  update_time                      DATETIME     DEFAULT NULL,
  PRIMARY KEY (resource_pool_id),
  KEY idx_tpt_resource_pool_table (table_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='资源库';

CREATE TABLE tpt_resource_navigation (
  navigation_id    BIGINT       NOT NULL AUTO_INCREMENT COMMENT '主键',
  resource_type_id BIGINT       DEFAULT NULL COMMENT '资源类型id',
  resource_pool_id BIGINT       DEFAULT NULL COMMENT '资源库id',
  navigation_name  VARCHAR(100) DEFAULT NULL COMMENT '导航名称',
  field_id         BIGINT       DEFAULT NULL COMMENT '字段表id',
  field_name       VARCHAR(64)  DEFAULT NULL COMMENT '取值字段',
  navigation_type  INT          DEFAULT 0 COMMENT '导航类型0侧边导航1顶部导航',
  show_type        INT          DEFAULT 0 COMMENT '显示类型0仅显示代码1仅显示文字2代码和文字',
  status           INT          DEFAULT 0 COMMENT '状态0显示1隐藏',
  sort_num         INT          DEFAULT NULL COMMENT '排序',
  create_by        VARCHAR(64)  DEFAULT NULL,
  create_time      DATETIME     DEFAULT NULL,
  update_by        VARCHAR(64)  DEFAULT NULL,
  update_time      DATETIME     DEFAULT NULL,
  PRIMARY KEY (navigation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='资源库导航';

CREATE TABLE tpt_resource_relation (
  relation_id     BIGINT       NOT NULL COMMENT '关系id（序列TPT_RESOURCE_RELATION_ID）',
  relation_name   VARCHAR(100) DEFAULT NULL COMMENT '关系名称',
  relation_type   INT          DEFAULT NULL COMMENT '关系类型（1按源资源库主键关联）',
  source_type_id  BIGINT       DEFAULT NULL COMMENT '源资源类型id',
  source_table_id BIGINT       DEFAULT NULL COMMENT '源资源库id',
  source_field_id BIGINT       DEFAULT NULL COMMENT '源字段id',
  target_table_id BIGINT       DEFAULT NULL COMMENT '目标资源库id',
  target_field_id BIGINT       DEFAULT NULL COMMENT '目标字段id',
  status          CHAR(1)      DEFAULT '0' COMMENT '状态0正常1停用',
  del_flag        CHAR(1)      DEFAULT '0' COMMENT '删除标志0存在1删除',
  create_by       VARCHAR(64)  DEFAULT NULL,
  create_time     DATETIME     DEFAULT NULL,
  update_by       VARCHAR(64)  DEFAULT NULL,
  update_time     DATETIME     DEFAULT NULL,
  PRIMARY KEY (relation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='资源库关联关系';

-- 知识关系类型：模板内容修改 zsk_ 表时据此重建 zsk_relation 中的关联
CREATE TABLE tpt_knowledge_relation_type (
  relation_type_id   VARCHAR(64)  NOT NULL COMMENT '关系类型id',
  relation_type_code VARCHAR(100) NOT NULL COMMENT '关系类型编码',
  relation_type_name VARCHAR(100) DEFAULT NULL COMMENT '关系类型名称',
  PRIMARY KEY (relation_type_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='知识关系类型';

-- relation types the template content writes into zsk_relation (codes of the knowledge relation types)
insert into tpt_knowledge_relation_type (relation_type_id, relation_type_code, relation_type_name) values
('1', 'personal_organization_work_organization', '任职机构'),
('2', 'personal_organization_join_organization', '参与机构'),
('3', 'personal_event_join_event', '参与事件'),
('4', 'event_personal_main_personal', '主要人物'),
('5', 'event_geographical_place', '发生地'),
('6', 'event_organization_relation_organization', '相关机构'),
('7', 'event_event_achievement', '成果'),
('8', 'organization_personal_main_personal', '主要人物'),
('9', 'organization_event_main_event', '主要事件'),
('10', 'organization_event_achievement', '成果'),
('11', 'organization_geographical_address', '地址'),
('12', 'organization_organization_prev_organization', '前身'),
('13', 'organization_organization_next_organization', '后继'),
('14', 'geographical_geographical_jurisdiction', '管辖'),
('15', 'geographical_geographical_under_jurisdiction', '隶属'),
('16', 'geographical_event_place', '发生事件'),
('17', 'geographical_organization_exist', '所在机构'),
('18', 'product_geographical_made_in', '产地'),
('19', 'geographical_product_made_in', '物产');

-- book:
-- Templates of the template-driven book screens (/book/.../bookProperties2, tpt_list, detail, add, edit2):
-- one resource type, a template per book table with its fields, and the resource pool naming the table.
insert into tpt_resource_type (type_id, parent_id, type_name, type_code, create_time) values (3001, 0, '图书', 'tsk_book', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3001, 0, 3001, '图书种类', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300101, 3001, 'rid', '主键', 1, 64, '1', 1),
(300102, 3001, 'source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300103, 3001, 'title', '书名', 1, 64, '0', 3),
(300104, 3001, 'author', '责任者', 1, 64, '0', 4),
(300105, 3001, 'publisher', '出版者', 1, 64, '0', 5),
(300106, 3001, 'is_release', '上架状态', 1, 64, '0', 6),
(300107, 3001, 'del_flag', '删除标志', 1, 64, '0', 7),
(300108, 3001, 'order_num', '显示顺序', 1, 64, '0', 8);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300101, 300101, 3001, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300102, 300102, 3001, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300103, 300103, 3001, '1', '1', '1', 'title', '书名', 1, 64, '0', 3, 3, 3, 3, '0'),
(300104, 300104, 3001, '1', '1', '0', 'author', '责任者', 1, 64, '0', 4, 4, 4, 4, '0'),
(300105, 300105, 3001, '1', '1', '0', 'publisher', '出版者', 1, 64, '0', 5, 5, 5, 5, '0'),
(300106, 300106, 3001, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 6, 6, 6, 6, '0'),
(300107, 300107, 3001, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 7, 7, 7, 7, '0'),
(300108, 300108, 3001, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 8, 8, 8, 8, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书种类', 3001, 'tsk_book_properties', '0', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3002, 0, 3001, '图书篇章', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300109, 3001, 'rid', '主键', 1, 64, '1', 1),
(300110, 3001, 'source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300111, 3001, 'identifier', '记录标识号', 1, 64, '0', 3),
(300112, 3001, 'title', '题名', 1, 64, '0', 4),
(300113, 3001, 'is_release', '上架状态', 1, 64, '0', 5),
(300114, 3001, 'del_flag', '删除标志', 1, 64, '0', 6),
(300115, 3001, 'order_num', '显示顺序', 1, 64, '0', 7);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300109, 300109, 3002, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300110, 300110, 3002, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300111, 300111, 3002, '1', '1', '1', 'identifier', '记录标识号', 1, 64, '0', 3, 3, 3, 3, '0'),
(300112, 300112, 3002, '1', '1', '1', 'title', '题名', 1, 64, '0', 4, 4, 4, 4, '0'),
(300113, 300113, 3002, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 5, 5, 5, 5, '0'),
(300114, 300114, 3002, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 6, 6, 6, 6, '0'),
(300115, 300115, 3002, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 7, 7, 7, 7, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书篇章', 3002, 'tsk_book_temp', '0', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3003, 0, 3001, '图书卷册', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300116, 3001, 'rid', '主键', 1, 64, '1', 1),
(300117, 3001, 'book_source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300118, 3001, 'volume', '卷册', 1, 64, '0', 3),
(300119, 3001, 'title', '题名', 1, 64, '0', 4),
(300120, 3001, 'is_release', '上架状态', 1, 64, '0', 5),
(300121, 3001, 'del_flag', '删除标志', 1, 64, '0', 6),
(300122, 3001, 'order_num', '显示顺序', 1, 64, '0', 7);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300116, 300116, 3003, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300117, 300117, 3003, '1', '1', '1', 'book_source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300118, 300118, 3003, '1', '1', '0', 'volume', '卷册', 1, 64, '0', 3, 3, 3, 3, '0'),
(300119, 300119, 3003, '1', '1', '1', 'title', '题名', 1, 64, '0', 4, 4, 4, 4, '0'),
(300120, 300120, 3003, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 5, 5, 5, 5, '0'),
(300121, 300121, 3003, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 6, 6, 6, 6, '0'),
(300122, 300122, 3003, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 7, 7, 7, 7, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书卷册', 3003, 'tsk_book_volume', '0', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3004, 0, 3001, '图书图表', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300123, 3001, 'rid', '主键', 1, 64, '1', 1),
(300124, 3001, 'source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300125, 3001, 'identifier', '记录标识号', 1, 64, '0', 3),
(300126, 3001, 'title', '题名', 1, 64, '0', 4),
(300127, 3001, 'is_release', '上架状态', 1, 64, '0', 5),
(300128, 3001, 'del_flag', '删除标志', 1, 64, '0', 6),
(300129, 3001, 'order_num', '显示顺序', 1, 64, '0', 7);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300123, 300123, 3004, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300124, 300124, 3004, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300125, 300125, 3004, '1', '1', '1', 'identifier', '记录标识号', 1, 64, '0', 3, 3, 3, 3, '0'),
(300126, 300126, 3004, '1', '1', '1', 'title', '题名', 1, 64, '0', 4, 4, 4, 4, '0'),
(300127, 300127, 3004, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 5, 5, 5, 5, '0'),
(300128, 300128, 3004, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 6, 6, 6, 6, '0'),
(300129, 300129, 3004, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 7, 7, 7, 7, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书图表', 3004, 'tbk_chart_temp', '0', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3005, 0, 3001, '图书人物', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300130, 3001, 'rid', '主键', 1, 64, '1', 1),
(300131, 3001, 'source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300132, 3001, 'identifier', '记录标识号', 1, 64, '0', 3),
(300133, 3001, 'personal_name', '人物名称', 1, 64, '0', 4),
(300134, 3001, 'is_release', '上架状态', 1, 64, '0', 5),
(300135, 3001, 'del_flag', '删除标志', 1, 64, '0', 6),
(300136, 3001, 'order_num', '显示顺序', 1, 64, '0', 7);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300130, 300130, 3005, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300131, 300131, 3005, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300132, 300132, 3005, '1', '1', '1', 'identifier', '记录标识号', 1, 64, '0', 3, 3, 3, 3, '0'),
(300133, 300133, 3005, '1', '1', '1', 'personal_name', '人物名称', 1, 64, '0', 4, 4, 4, 4, '0'),
(300134, 300134, 3005, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 5, 5, 5, 5, '0'),
(300135, 300135, 3005, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 6, 6, 6, 6, '0'),
(300136, 300136, 3005, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 7, 7, 7, 7, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书人物', 3005, 'zsk_personal_temp', '0', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3006, 0, 3001, '图书机构', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300137, 3001, 'rid', '主键', 1, 64, '1', 1),
(300138, 3001, 'source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300139, 3001, 'identifier', '记录标识号', 1, 64, '0', 3),
(300140, 3001, 'chi_organization_name', '机构名称', 1, 64, '0', 4),
(300141, 3001, 'is_release', '上架状态', 1, 64, '0', 5),
(300142, 3001, 'del_flag', '删除标志', 1, 64, '0', 6),
(300143, 3001, 'order_num', '显示顺序', 1, 64, '0', 7);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300137, 300137, 3006, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300138, 300138, 3006, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300139, 300139, 3006, '1', '1', '1', 'identifier', '记录标识号', 1, 64, '0', 3, 3, 3, 3, '0'),
(300140, 300140, 3006, '1', '1', '1', 'chi_organization_name', '机构名称', 1, 64, '0', 4, 4, 4, 4, '0'),
(300141, 300141, 3006, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 5, 5, 5, 5, '0'),
(300142, 300142, 3006, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 6, 6, 6, 6, '0'),
(300143, 300143, 3006, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 7, 7, 7, 7, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书机构', 3006, 'zsk_org_temp', '0', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3007, 0, 3001, '图书事件', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300144, 3001, 'rid', '主键', 1, 64, '1', 1),
(300145, 3001, 'source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300146, 3001, 'identifier', '记录标识号', 1, 64, '0', 3),
(300147, 3001, 'chi_event_name', '事件名称', 1, 64, '0', 4),
(300148, 3001, 'is_release', '上架状态', 1, 64, '0', 5),
(300149, 3001, 'del_flag', '删除标志', 1, 64, '0', 6),
(300150, 3001, 'order_num', '显示顺序', 1, 64, '0', 7);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300144, 300144, 3007, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300145, 300145, 3007, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300146, 300146, 3007, '1', '1', '1', 'identifier', '记录标识号', 1, 64, '0', 3, 3, 3, 3, '0'),
(300147, 300147, 3007, '1', '1', '1', 'chi_event_name', '事件名称', 1, 64, '0', 4, 4, 4, 4, '0'),
(300148, 300148, 3007, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 5, 5, 5, 5, '0'),
(300149, 300149, 3007, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 6, 6, 6, 6, '0'),
(300150, 300150, 3007, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 7, 7, 7, 7, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书事件', 3007, 'zsk_event_temp', '0', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3008, 0, 3001, '图书地名', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300151, 3001, 'rid', '主键', 1, 64, '1', 1),
(300152, 3001, 'source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300153, 3001, 'identifier', '记录标识号', 1, 64, '0', 3),
(300154, 3001, 'geographical_name', '地理名称', 1, 64, '0', 4),
(300155, 3001, 'is_release', '上架状态', 1, 64, '0', 5),
(300156, 3001, 'del_flag', '删除标志', 1, 64, '0', 6),
(300157, 3001, 'order_num', '显示顺序', 1, 64, '0', 7);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300151, 300151, 3008, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300152, 300152, 3008, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300153, 300153, 3008, '1', '1', '1', 'identifier', '记录标识号', 1, 64, '0', 3, 3, 3, 3, '0'),
(300154, 300154, 3008, '1', '1', '1', 'geographical_name', '地理名称', 1, 64, '0', 4, 4, 4, 4, '0'),
(300155, 300155, 3008, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 5, 5, 5, 5, '0'),
(300156, 300156, 3008, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 6, 6, 6, 6, '0'),
(300157, 300157, 3008, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 7, 7, 7, 7, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书地名', 3008, 'zsk_geographical_temp', '0', now());
insert into tpt_template (template_id, template_pid, type_id, template_name, status, create_time) values (3009, 0, 3001, '图书物产', '0', now());
insert into tpt_field (field_id, type_id, field_name, field_label, field_type, field_width, is_key, order_seq) values
(300158, 3001, 'rid', '主键', 1, 64, '1', 1),
(300159, 3001, 'source_id', '基础文献记录标识号', 1, 64, '0', 2),
(300160, 3001, 'identifier', '记录标识号', 1, 64, '0', 3),
(300161, 3001, 'product_name', '物产名称', 1, 64, '0', 4),
(300162, 3001, 'is_release', '上架状态', 1, 64, '0', 5),
(300163, 3001, 'del_flag', '删除标志', 1, 64, '0', 6),
(300164, 3001, 'order_num', '显示顺序', 1, 64, '0', 7);
insert into tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq, list_order_seq, form_order_seq, query_order_seq, status) values
(300158, 300158, 3009, '1', '1', '0', 'rid', '主键', 1, 64, '1', 1, 1, 1, 1, '0'),
(300159, 300159, 3009, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 64, '0', 2, 2, 2, 2, '0'),
(300160, 300160, 3009, '1', '1', '1', 'identifier', '记录标识号', 1, 64, '0', 3, 3, 3, 3, '0'),
(300161, 300161, 3009, '1', '1', '1', 'product_name', '物产名称', 1, 64, '0', 4, 4, 4, 4, '0'),
(300162, 300162, 3009, '1', '1', '0', 'is_release', '上架状态', 1, 64, '0', 5, 5, 5, 5, '0'),
(300163, 300163, 3009, '1', '1', '1', 'del_flag', '删除标志', 1, 64, '0', 6, 6, 6, 6, '0'),
(300164, 300164, 3009, '1', '1', '0', 'order_num', '显示顺序', 1, 64, '0', 7, 7, 7, 7, '0');
insert into tpt_resource_pool (resource_type_id, resource_name, template_id, table_name, del_flag, create_time) values (3001, '图书物产', 3009, 'zsk_product_temp', '0', now());

-- literature: the template-driven screens (list, recycle bin, recommend, add/edit/detail tabs) read their table's resource
-- pool, template and template fields: one template each for the records, the chapters and the volumes.
INSERT INTO tpt_resource_type (type_id, parent_id, type_name, type_code) VALUES (80000, 0, '古籍', 'literature');
INSERT INTO tpt_template (template_id, template_pid, type_id, template_name, status) VALUES
  (80001, 0, 80000, '古籍种类', '0'), (80002, 0, 80000, '古籍篇章', '0'), (80003, 0, 80000, '古籍卷册', '0');
INSERT INTO tpt_resource_pool (resource_type_id, resource_name, template_id, table_name) VALUES
  (80000, '古籍种类', 80001, 'gjk_literature_properties'), (80000, '古籍篇章', 80002, 'gjk_literature_temp'),
  (80000, '古籍卷册', 80003, 'gjk_literature_volume');
INSERT INTO tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq) VALUES
  (800101, 800101, 80001, '0', '1', '0', 'rid', '主键', 1, 64, '1', 1),
  (800102, 800102, 80001, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 255, '0', 2),
  (800103, 800103, 80001, '1', '1', '1', 'title', '正题名', 1, 255, '0', 3),
  (800104, 800104, 80001, '1', '1', '0', 'author', '责任者', 1, 255, '0', 4),
  (800105, 800105, 80001, '1', '0', '1', 'is_release', '上架状态', 1, 1, '0', 5),
  (800106, 800106, 80001, '0', '0', '1', 'del_flag', '删除标志', 1, 1, '0', 6),
  (800201, 800201, 80002, '0', '1', '0', 'rid', '主键', 1, 64, '1', 1),
  (800202, 800202, 80002, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 255, '0', 2),
  (800203, 800203, 80002, '1', '1', '1', 'identifier', '记录标识号', 1, 255, '0', 3),
  (800204, 800204, 80002, '1', '1', '1', 'title', '题名', 1, 255, '0', 4),
  (800205, 800205, 80002, '1', '1', '0', 'volume', '卷册', 1, 255, '0', 5),
  (800206, 800206, 80002, '1', '0', '1', 'is_release', '上架状态', 1, 1, '0', 6),
  (800207, 800207, 80002, '0', '0', '1', 'del_flag', '删除标志', 1, 1, '0', 7),
  (800301, 800301, 80003, '0', '1', '0', 'rid', '主键', 1, 64, '1', 1),
  (800302, 800302, 80003, '1', '1', '1', 'literature_source_id', '基础文献记录标识号', 1, 255, '0', 2),
  (800303, 800303, 80003, '1', '1', '1', 'volume', '卷册', 1, 255, '0', 3),
  (800304, 800304, 80003, '1', '1', '1', 'volume_name', '卷册名称', 1, 255, '0', 4),
  (800305, 800305, 80003, '1', '0', '1', 'is_release', '上架状态', 1, 1, '0', 5),
  (800306, 800306, 80003, '0', '0', '1', 'del_flag', '删除标志', 1, 1, '0', 6);

-- newspaper: the template-driven newspaper screens (newspaperProperties2, newspaperTemp3, newspaperLayout2, recovery2,
-- recommend lists, add/edit/detail tabs) read their table's resource pool, template and template fields.
INSERT INTO tpt_resource_type (type_id, parent_id, type_name, type_code) VALUES (120000, 0, '报纸', 'newspaper');
INSERT INTO tpt_template (template_id, template_pid, type_id, template_name, status) VALUES
  (120001, 0, 120000, '报纸种类', '0'), (120002, 0, 120000, '报纸文章', '0'), (120003, 0, 120000, '报纸版面', '0');
INSERT INTO tpt_resource_pool (resource_type_id, resource_name, template_id, table_name) VALUES
  (120000, '报纸种类', 120001, 'bzk_newspaper_properties'), (120000, '报纸文章', 120002, 'bzk_newspaper_temp'),
  (120000, '报纸版面', 120003, 'bzk_newspaper_layout');
INSERT INTO tpt_template_field (id, field_id, template_id, list_display, form_display, query_display, field_name, field_label, field_type, field_width, is_key, order_seq) VALUES
  (1200101, 1200101, 120001, '0', '1', '0', 'rid', '主键', 1, 64, '1', 1),
  (1200102, 1200102, 120001, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 255, '0', 2),
  (1200103, 1200103, 120001, '1', '1', '1', 'title', '正题名', 1, 255, '0', 3),
  (1200104, 1200104, 120001, '1', '1', '0', 'issued_name', '出版者', 1, 255, '0', 4),
  (1200105, 1200105, 120001, '1', '0', '1', 'is_release', '上架状态', 1, 1, '0', 5),
  (1200106, 1200106, 120001, '0', '0', '1', 'del_flag', '删除标志', 1, 1, '0', 6),
  (1200201, 1200201, 120002, '0', '1', '0', 'rid', '主键', 1, 64, '1', 1),
  (1200202, 1200202, 120002, '1', '1', '1', 'source_id', '基础文献记录标识号', 1, 255, '0', 2),
  (1200203, 1200203, 120002, '1', '1', '1', 'identifier', '记录标识号', 1, 255, '0', 3),
  (1200204, 1200204, 120002, '1', '1', '1', 'title', '正题名', 1, 255, '0', 4),
  (1200205, 1200205, 120002, '1', '1', '0', 'issued_date', '出版日期', 1, 255, '0', 5),
  (1200206, 1200206, 120002, '1', '1', '0', 'newspaper_spacenum', '版次', 1, 255, '0', 6),
  (1200207, 1200207, 120002, '1', '0', '1', 'is_release', '上架状态', 1, 1, '0', 7),
  (1200208, 1200208, 120002, '0', '0', '1', 'del_flag', '删除标志', 1, 1, '0', 8),
  (1200301, 1200301, 120003, '0', '1', '0', 'rid', '主键', 1, 64, '1', 1),
  (1200302, 1200302, 120003, '1', '1', '1', 'newspaper_source_id', '基础文献记录标识号', 1, 255, '0', 2),
  (1200303, 1200303, 120003, '1', '1', '1', 'issued_date', '出版日期', 1, 255, '0', 3),
  (1200304, 1200304, 120003, '1', '1', '1', 'newspaper_spacenum', '版次', 1, 255, '0', 4),
  (1200305, 1200305, 120003, '1', '1', '0', 'file_path', '文件资源路径', 1, 255, '0', 5),
  (1200306, 1200306, 120003, '1', '0', '1', 'is_release', '上架状态', 1, 1, '0', 6),
  (1200307, 1200307, 120003, '0', '0', '1', 'del_flag', '删除标志', 1, 1, '0', 7);
