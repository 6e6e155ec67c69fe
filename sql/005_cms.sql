-- 005_cms: 档案与古籍(种类/案卷或卷册/件或篇章/章节/图片)、古籍分类、访问文件夹; 工具书(tools_*)

CREATE TABLE cms_literature (
    id                   VARCHAR(64)  NOT NULL COMMENT 'ID',
    source_id            VARCHAR(255) DEFAULT NULL,
    source_name          VARCHAR(255) DEFAULT NULL,
    title                VARCHAR(255) DEFAULT NULL,
    title_index          VARCHAR(255) DEFAULT NULL,
    old_title            VARCHAR(255) DEFAULT NULL,
    type                 VARCHAR(255) DEFAULT NULL,
    ancestor_code        VARCHAR(255) DEFAULT NULL,
    ancestor_name        VARCHAR(255) DEFAULT NULL,
    collect_org_code     VARCHAR(255) DEFAULT NULL,
    collect_org_name     VARCHAR(255) DEFAULT NULL,
    series_one           VARCHAR(255) DEFAULT NULL,
    series_two           VARCHAR(255) DEFAULT NULL,
    series_three         VARCHAR(255) DEFAULT NULL,
    author               VARCHAR(255) DEFAULT NULL,
    file_path            TEXT         DEFAULT NULL,
    literature_date      DATETIME     DEFAULT NULL,
    beat_num             INT          DEFAULT NULL,
    volume_num           INT          DEFAULT NULL,
    paper_num            INT          DEFAULT NULL,
    literature_abstract  TEXT         DEFAULT NULL,
    secrecy_level        VARCHAR(255) DEFAULT NULL,
    record_notes         TEXT         DEFAULT NULL,
    versions             VARCHAR(255) DEFAULT NULL,
    version_year         VARCHAR(255) DEFAULT NULL,
    edition_type         VARCHAR(255) DEFAULT NULL,
    format_type          VARCHAR(255) DEFAULT NULL,
    layout_type          VARCHAR(255) DEFAULT NULL,
    edition_frame        VARCHAR(255) DEFAULT NULL,
    format_size          VARCHAR(255) DEFAULT NULL,
    classification       VARCHAR(255) DEFAULT NULL,
    folder_id            VARCHAR(255) DEFAULT NULL,
    order_num            INT          DEFAULT '0',
    is_release           VARCHAR(255) DEFAULT '1',
    is_hot               VARCHAR(255) DEFAULT '1',
    click_num            INT          DEFAULT '0',
    read_num             INT          DEFAULT '0',
    del_flag             VARCHAR(255) DEFAULT '0',
    is_binding           VARCHAR(255) DEFAULT '1',
    source_name_order    BIGINT       DEFAULT NULL,
    create_by            VARCHAR(255) DEFAULT NULL,
    create_time          DATETIME     DEFAULT NULL,
    update_by            VARCHAR(255) DEFAULT NULL,
    update_time          DATETIME     DEFAULT NULL,
    remark               VARCHAR(255) DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='档案/古籍种类';

CREATE TABLE cms_literature_volume (
    id                   VARCHAR(64)  NOT NULL COMMENT 'ID',
    literature_id        VARCHAR(255) DEFAULT NULL,
    source_id            VARCHAR(255) DEFAULT NULL,
    volume_name          VARCHAR(255) DEFAULT NULL,
    volume_code          VARCHAR(255) DEFAULT NULL,
    type                 VARCHAR(255) DEFAULT NULL,
    title                VARCHAR(255) DEFAULT NULL,
    author               VARCHAR(255) DEFAULT NULL,
    file_path            TEXT         DEFAULT NULL,
    order_num            INT          DEFAULT '0',
    is_release           VARCHAR(255) DEFAULT '1',
    is_hot               VARCHAR(255) DEFAULT '1',
    click_num            INT          DEFAULT '0',
    del_flag             VARCHAR(255) DEFAULT '0',
    read_type            VARCHAR(255) DEFAULT NULL,
    create_by            VARCHAR(255) DEFAULT NULL,
    create_time          DATETIME     DEFAULT NULL,
    update_by            VARCHAR(255) DEFAULT NULL,
    update_time          DATETIME     DEFAULT NULL,
    remark               VARCHAR(255) DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='档案案卷/古籍卷册';

CREATE TABLE cms_literature_content (
    id                   VARCHAR(64)  NOT NULL COMMENT 'ID',
    literature_id        VARCHAR(255) DEFAULT NULL,
    volume_id            VARCHAR(255) DEFAULT NULL,
    source_id            VARCHAR(255) DEFAULT NULL,
    volume_code          VARCHAR(255) DEFAULT NULL,
    one_level_category   VARCHAR(255) DEFAULT NULL,
    file_order           VARCHAR(255) DEFAULT NULL,
    title                VARCHAR(255) DEFAULT NULL,
    title_index          VARCHAR(255) DEFAULT NULL,
    type                 VARCHAR(255) DEFAULT NULL,
    old_title            VARCHAR(255) DEFAULT NULL,
    file_path            TEXT         DEFAULT NULL,
    one_liability_person VARCHAR(255) DEFAULT NULL,
    second_liability_person VARCHAR(255) DEFAULT NULL,
    keyword              VARCHAR(255) DEFAULT NULL,
    signature_date       VARCHAR(255) DEFAULT NULL,
    chronology_date      VARCHAR(255) DEFAULT NULL,
    record_type          VARCHAR(255) DEFAULT NULL,
    version              VARCHAR(255) DEFAULT NULL,
    language_type        VARCHAR(255) DEFAULT NULL,
    annex_title          VARCHAR(255) DEFAULT NULL,
    annex_num            INT          DEFAULT NULL,
    paper_num            INT          DEFAULT NULL,
    beat_num             INT          DEFAULT NULL,
    image_start_page     INT          DEFAULT NULL,
    image_end_page       INT          DEFAULT NULL,
    start_file_name      VARCHAR(255) DEFAULT NULL,
    end_file_name        VARCHAR(255) DEFAULT NULL,
    secrecy_level        VARCHAR(255) DEFAULT NULL,
    content              LONGTEXT     DEFAULT NULL,
    order_num            INT          DEFAULT '0',
    is_release           VARCHAR(255) DEFAULT '1',
    is_hot               VARCHAR(255) DEFAULT '1',
    read_num             INT          DEFAULT '0',
    del_flag             VARCHAR(255) DEFAULT '0',
    parent_id            VARCHAR(255) DEFAULT NULL,
    read_type            VARCHAR(255) DEFAULT NULL,
    create_by            VARCHAR(255) DEFAULT NULL,
    create_time          DATETIME     DEFAULT NULL,
    update_by            VARCHAR(255) DEFAULT NULL,
    update_time          DATETIME     DEFAULT NULL,
    remark               VARCHAR(255) DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='档案件/古籍篇章';

CREATE TABLE cms_literature_chapter (
    id                   VARCHAR(64)  NOT NULL COMMENT 'ID',
    literature_id        VARCHAR(255) DEFAULT NULL,
    volume_id            VARCHAR(255) DEFAULT NULL,
    content_id           VARCHAR(255) DEFAULT NULL,
    chapter_name         VARCHAR(255) DEFAULT NULL,
    parent_id            VARCHAR(255) DEFAULT NULL,
    chapter_author       VARCHAR(255) DEFAULT NULL,
    page_start_num       INT          DEFAULT NULL,
    page_end_num         INT          DEFAULT NULL,
    page_rang            INT          DEFAULT NULL,
    priority             INT          DEFAULT NULL,
    chapter_type         INT          DEFAULT NULL,
    chapter_content      LONGTEXT     DEFAULT NULL,
    is_release           VARCHAR(255) DEFAULT '0',
    del_flag             VARCHAR(255) DEFAULT '0',
    create_by            VARCHAR(255) DEFAULT NULL,
    create_time          DATETIME     DEFAULT NULL,
    update_by            VARCHAR(255) DEFAULT NULL,
    update_time          DATETIME     DEFAULT NULL,
    remark               VARCHAR(255) DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='古籍/档案章节目录';

CREATE TABLE cms_literature_content_img (
    id                   VARCHAR(64)  NOT NULL COMMENT 'ID',
    literature_id        VARCHAR(255) DEFAULT NULL,
    volume_id            VARCHAR(255) DEFAULT NULL,
    content_id           VARCHAR(255) DEFAULT NULL,
    real_name            VARCHAR(255) DEFAULT NULL,
    img_path             TEXT         DEFAULT NULL,
    pdf_path             TEXT         DEFAULT NULL,
    page_num             INT          DEFAULT NULL,
    priority             INT          DEFAULT NULL,
    del_flag             VARCHAR(255) DEFAULT '0',
    create_by            VARCHAR(255) DEFAULT NULL,
    create_time          DATETIME     DEFAULT NULL,
    update_by            VARCHAR(255) DEFAULT NULL,
    update_time          DATETIME     DEFAULT NULL,
    remark               VARCHAR(255) DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='档案/古籍篇章的图片';

CREATE TABLE cms_literature_classification (
    id                   VARCHAR(64)  NOT NULL COMMENT 'ID',
    classification_name  VARCHAR(255) DEFAULT NULL,
    parent_id            VARCHAR(255) DEFAULT NULL,
    order_num            INT          DEFAULT '0',
    create_by            VARCHAR(255) DEFAULT NULL,
    create_time          DATETIME     DEFAULT NULL,
    update_by            VARCHAR(255) DEFAULT NULL,
    update_time          DATETIME     DEFAULT NULL,
    remark               VARCHAR(255) DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='古籍分类';

CREATE TABLE cms_literature_folder (
    id                   VARCHAR(64)  NOT NULL COMMENT 'ID',
    name                 VARCHAR(255) DEFAULT NULL,
    folder_type          VARCHAR(255) DEFAULT NULL,
    is_default           VARCHAR(255) DEFAULT '1',
    create_by            VARCHAR(255) DEFAULT NULL,
    create_time          DATETIME     DEFAULT NULL,
    update_by            VARCHAR(255) DEFAULT NULL,
    update_time          DATETIME     DEFAULT NULL,
    remark               VARCHAR(255) DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='档案/古籍访问文件夹';

-- 工具书: 人物、地名、部首、职官(ToolsServiceImpl 的 SQL 读取)
CREATE TABLE tools_person (
    id                   BIGINT       NOT NULL AUTO_INCREMENT,
    name                 VARCHAR(255) DEFAULT NULL,
    person_type          VARCHAR(255) DEFAULT NULL,
    period               VARCHAR(255) DEFAULT NULL,
    native_place         VARCHAR(255) DEFAULT NULL,
    description          TEXT         DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='历史人物';

CREATE TABLE tools_place (
    id                   BIGINT       NOT NULL AUTO_INCREMENT,
    name                 VARCHAR(255) DEFAULT NULL,
    dynasty              VARCHAR(255) DEFAULT NULL,
    modern_name          VARCHAR(255) DEFAULT NULL,
    description          TEXT         DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='历史地名';

CREATE TABLE tools_radicalmess (
    id                   BIGINT       NOT NULL AUTO_INCREMENT,
    bushou               VARCHAR(32)  DEFAULT NULL,
    strokenum            VARCHAR(32)  DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='部首';

CREATE TABLE tools_officials (
    id                   BIGINT       NOT NULL AUTO_INCREMENT,
    stroke               VARCHAR(32)  DEFAULT NULL,
    first_word           VARCHAR(32)  DEFAULT NULL,
    office               VARCHAR(255) DEFAULT NULL,
    dynasty              VARCHAR(255) DEFAULT NULL,
    description          TEXT         DEFAULT NULL,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='职官';

-- 工具书示例数据: 部首、人物、地名、职官
INSERT INTO tools_radicalmess (id, bushou, strokenum) VALUES (1, '氵', '三笔画'), (2, '木', '四笔画');
INSERT INTO tools_person (name, person_type, period, native_place, description) VALUES
    ('蒲松龄', '历史人物', '清', '淄川', '《聊斋志异》作者'),
    ('王渔洋', '历史人物', '清', '新城', '名士祯，诗人'),
    ('赵孟頫', '字画作者', '元', '湖州', '书画家');
INSERT INTO tools_place (name, dynasty, modern_name, description) VALUES
    ('淄川县', '清', '山东省淄博市淄川区', '属济南府'),
    ('临淄', '周', '山东省淄博市临淄区', '齐国都城');
INSERT INTO tools_officials (stroke, first_word, office, dynasty, description) VALUES
    ('四画', '太', '太守', '汉', '郡的长官'),
    ('四画', '太', '太常', '汉', '掌宗庙礼仪'),
    ('九画', '知', '知县', '明清', '一县的长官');
