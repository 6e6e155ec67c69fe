-- 006_common: 文件表 (com.gardanex.file.web, the standards API lists it by category)
CREATE TABLE sys_file (
    file_id        BIGINT       NOT NULL AUTO_INCREMENT COMMENT '文件id',
    file_name      VARCHAR(255) NOT NULL COMMENT '文件名称',
    file_path      VARCHAR(500) DEFAULT NULL COMMENT '文件路径',
    file_ext       VARCHAR(20)  DEFAULT NULL COMMENT '文件扩展名',
    file_type_code VARCHAR(64)  DEFAULT NULL COMMENT '文件分类代码',
    status         CHAR(1)      DEFAULT '0' COMMENT '状态（0正常 1停用）',
    order_num      INT          DEFAULT 0 COMMENT '显示顺序',
    create_by      VARCHAR(64)  DEFAULT '' COMMENT '创建者',
    create_time    DATETIME     DEFAULT NULL COMMENT '创建时间',
    update_by      VARCHAR(64)  DEFAULT '' COMMENT '更新者',
    update_time    DATETIME     DEFAULT NULL COMMENT '更新时间',
    remark         VARCHAR(500) DEFAULT NULL COMMENT '备注',
    PRIMARY KEY (file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='文件表';
