package com.gardanex.knowledge.relation.service.impl;

import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.dto.EventDto;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.organization.dto.OrgDto;
import com.gardanex.knowledge.personal.domain.PersonalDto;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.domain.RelationType;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.knowledge.relation.mapper.RelationTypeMapper;
import com.gardanex.knowledge.relation.service.RelationLogicService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 关系数据生成服务
 */
@Service
public class RelationLogicServiceImpl implements RelationLogicService {

    /**
     * Raw SQL goes through this template; the per-row inserts go through the mappers.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    @Resource
    private RelationMapper relationMapper;

    @Resource
    private RelationTypeMapper relationTypeMapper;

    /**
     * 按来源生成关系数据
     *
     * @param sourceIds    来源id，逗号分隔；为空时按 sourceType 取全部来源
     * @param sourceType   来源类型
     * @param truncateFlag 为 1 时清空关系表
     * @return 结果
     */
    @Override
    public AjaxResult RelationLogic(String sourceIds, String sourceType, Integer truncateFlag) {

        // 未传 sourceIds 时按 sourceType 取全部来源:
        // 100 tsk_book_properties、120 bzk_newspaper_properties、130 gjk_literature_properties
        if (StringUtils.isBlank(sourceIds)) {
            // Without sourceIds, sourceType picks which properties table supplies all source ids.
            // Without either, the call returns early before any delete or truncate.
            if (StringUtils.isBlank(sourceType)) {
                return AjaxResult.error("sourceType 不能为空");
            }

            // These branches are independent ifs, not else-ifs. An unknown sourceType skips all
            // three and leaves sourceIds blank.
            if (sourceType.equals(ResourceTypeConstants.RESOURCE_BOOK)) {
                // group_concat joins every SOURCE_ID into one comma-separated string, for example
                // rows A1 and A2 give "A1,A2". A table with no rows yields a null string.
                sourceIds = jdbcTemplate.queryForObject(
                        "SELECT group_concat(P.SOURCE_ID separator ',') AS sourceId\n" +
                                "               FROM tsk_book_properties P",
                        String.class
                );
            }
            // Type 120 reads every source id from the newspaper properties table.
            if (sourceType.equals(ResourceTypeConstants.RESOURCE_NEWSPAPER)) {
                sourceIds = jdbcTemplate.queryForObject(
                        "SELECT group_concat(P.SOURCE_ID separator ',') AS sourceId\n" +
                                "               FROM bzk_newspaper_properties P",
                        String.class
                );
            }
            // Type 130 reads every source id from the literature properties table.
            if (sourceType.equals(ResourceTypeConstants.RESOURCE_LITERATURE)) {
                sourceIds = jdbcTemplate.queryForObject(
                        "SELECT group_concat(P.SOURCE_ID separator ',') AS sourceId\n" +
                                "               FROM gjk_literature_properties P",
                        String.class
                );
            }
        }

        // Clears every relation touching each source, in either reference column, before
        // regenerating. When truncateFlag is 1, each pass also deletes both personal kinship
        // relation-type groups, which the loop below rebuilds from zsk_personal_kinship.
        // Repeating that type delete for every id deletes nothing after the first pass.
        if (StringUtils.isNotBlank(sourceIds)) {
            String[] strings = sourceIds.split(",");
            for (int i = 0; i < strings.length; i++) {
                String id = strings[i];
                //先删除再添加
                jdbcTemplate.update("DELETE FROM zsk_relation\n" +
                        "        WHERE REF_SOURCE_ID = ?\n" +
                        "           OR REF_TARGET_SOURCE_ID = ?;", id, id);

                //关系类型 取个人的
                if (truncateFlag != null && truncateFlag == 1) {
                    jdbcTemplate.update("DELETE FROM zsk_relation_type\n" +
                            "        WHERE RELATION_CODE IN \n" +
                            "   ('personal_personal_kinship', 'personal_personal_non_kinship');");
                }
            }
        }

        //truncateFlag 为 1 时清空关系表
        if (truncateFlag != null && truncateFlag == 1) {
            jdbcTemplate.execute("TRUNCATE TABLE zsk_relation");
        }

        // Runs on the original sourceIds or the concatenated list from the properties table. A
        // trailing comma leaves no empty last element, because String.split drops trailing empty
        // strings.
        if (StringUtils.isBlank(sourceIds)) {
            return AjaxResult.error("sourceIds 不能为空");
        }
        String[] ids = sourceIds.split(",");
        //当前关系类型
        String sType = "";
        String tType = "";
        String code = "";
        String name = "";
        String relationTypeRid = "";
        // Every step below repeats per source id and shares the five current-type variables. Each
        // block's relation rows take whichever type was last loaded.
        for (String sourceId : ids) {
            //个人-籍贯
            Integer count = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'personal_geographical_native_place';",
                    Integer.class
            );
            // Only an exact count of 1 refreshes the current type. With 0 or several rows the RID,
            // types, code and name stay as the previous block, or the initial empty strings, left
            // them.
            if (count == 1) {
                List<RelationType> relationTypeList = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'personal_geographical_native_place';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();

                }
            }

            // Only persons of the current source with a non-null native place are linked. Each
            // native-place row yields one relation.
            List<PersonalDto> personalList = jdbcTemplate.query(
                    "SELECT P.RID,\n" +
                            "                       P.SOURCE_ID,\n" +
                            "                       P.IDENTIFIER,\n" +
                            "                       P.PERSONAL_NAME,\n" +
                            "                       PNP.NATIVE_PLACE\n" +
                            "                  FROM zsk_personal P\n" +
                            "                 INNER JOIN zsk_personal_native_place PNP\n" +
                            "                    ON (P.SOURCE_ID = PNP.SOURCE_ID AND\n" +
                            "                       P.IDENTIFIER = PNP.IDENTIFIER)\n" +
                            "                 WHERE P.SOURCE_ID = ?\n" +
                            "                   AND PNP.NATIVE_PLACE IS NOT NULL",
                    new BeanPropertyRowMapper(PersonalDto.class), sourceId
            );
            for (PersonalDto personal : personalList) {
                String personalSourceId = personal.getSourceId();
                String identifier = personal.getIdentifier();
                String personalName = personal.getPersonalName();
                String nativePlace = personal.getNativePlace();

                Relation relation = new Relation();

                // Each inserted row gets a 32-character key: a database UUID with its four hyphens
                // removed, 36 - 4 = 32. This costs one round trip per row.
                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(personalSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                //个人
                relation.setSourceName(personalName);

                // For native place, source and target reference ids are both the person's
                // SOURCE_ID. Only the target name carries the place text.
                relation.setRefTargetSourceId(personalSourceId);
                relation.setTargetType(tType);
                //籍贯
                relation.setTargetSourceName(nativePlace);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                // The mapper call writes one row per native-place entry. Nothing here checks for
                // an existing identical relation, so dedup relies on the deletes done earlier.
                relationMapper.insertRelation(relation);
            }

            //个人-地理-工作单位
            Integer count2 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'personal_geographical_employ_place';",
                    Integer.class
            );
            if (count2 == 1) {
                List<RelationType> relationTypeList = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'personal_geographical_employ_place';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }

            }

            // The inner join keeps only employment rows for persons of this source, and only rows
            // with a non-null address produce a relation.
            List<PersonalDto> personalList2 = jdbcTemplate.query(
                    "SELECT P.RID,\n" +
                            "                       P.SOURCE_ID,\n" +
                            "                       P.IDENTIFIER,\n" +
                            "                       P.PERSONAL_NAME,\n" +
                            "                       PE.INSTITUTION,\n" +
                            "                       PE.POSITION,\n" +
                            "                       PE.REF_SOURCE_IDENTIFIER,\n" +
                            "                       PE.ORGANIZATION_ADDRESS\n" +
                            "                  FROM zsk_personal P\n" +
                            "                 INNER JOIN zsk_personal_employment PE\n" +
                            "                    ON (P.SOURCE_ID = PE.SOURCE_ID AND\n" +
                            "                       P.IDENTIFIER = PE.IDENTIFIER)\n" +
                            "                 WHERE P.SOURCE_ID = ?\n" +
                            "                   AND PE.ORGANIZATION_ADDRESS IS NOT NULL",
                    new BeanPropertyRowMapper(PersonalDto.class), sourceId
            );
            for (PersonalDto personal : personalList2) {
                String personalSourceId = personal.getSourceId();
                String identifier = personal.getIdentifier();
                String personalName = personal.getPersonalName();
                //工作单位 和地理关联
                String refSourceIdentifier = personal.getRefSourceIdentifier();
                String organizationAddress = personal.getOrganizationAddress();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(personalSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(personalName);
                //工作单位 指向 地理
                relation.setRefTargetSourceId(refSourceIdentifier);
                relation.setTargetType(tType);
                relation.setTargetSourceName(organizationAddress);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //亲属
            List<String> stringList = jdbcTemplate.queryForList("SELECT DISTINCT PK.KINSHIP\n" +
                    "                 FROM zsk_personal_kinship PK\n" +
                    "                WHERE PK.KINSHIP IS NOT NULL", String.class);

            for (String kinship : stringList) {
                Integer count3 = jdbcTemplate.queryForObject(
                        "SELECT COUNT(1)\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'personal_personal_kinship'\n" +
                                "          AND RT.SOURCE_TYPE = 'personal'\n" +
                                "          AND RT.TARGET_TYPE = 'personal'\n" +
                                "          AND RT.RELATION_NAME = ?;",
                        Integer.class, kinship
                );
                //如果不存在则新增,防止重复添加
                if (count3 == 0) {
                    RelationType relationType = new RelationType();

                    String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                    relationType.setRid(rid);
                    relationType.setSourceType("personal");
                    relationType.setTargetType("personal");
                    relationType.setRelationName(kinship);
                    relationType.setRelationCode("personal_personal_kinship");

                    relationTypeMapper.insertRelationType(relationType);
                }
            }

            //上面新增关系类型后，需要取新的关系类型 然后跑数据
            List<RelationType> relationTypeList = jdbcTemplate.query(
                    "SELECT RT.RID,\n" +
                            "                     RT.SOURCE_TYPE,\n" +
                            "                     RT.TARGET_TYPE,\n" +
                            "                     RT.RELATION_NAME,\n" +
                            "                     RT.RELATION_CODE\n" +
                            "                FROM zsk_relation_type RT\n" +
                            "               WHERE RT.RELATION_CODE = 'personal_personal_kinship'\n" +
                            "                 AND RT.SOURCE_TYPE = 'personal'\n" +
                            "                 AND RT.TARGET_TYPE = 'personal'\n" +
                            "                 AND RT.RELATION_NAME IS NOT NULL",
                    new BeanPropertyRowMapper(RelationType.class)
            );
            // Inside this loop the shared type variables are set from each row directly, with no
            // count check. After the loop they hold the last kinship type, or stay unchanged when
            // the list is empty.
            for (RelationType relationType : relationTypeList) {
                String relationName = relationType.getRelationName();

                relationTypeRid = relationType.getRid();
                sType = relationType.getSourceType();
                tType = relationType.getTargetType();
                code = relationType.getRelationCode();
                name = relationType.getRelationName();

                // The kinship relations are matched by the exact text of the kinship name.
                // Renaming a type without updating zsk_personal_kinship leaves that type with no
                // rows.
                List<PersonalDto> personalList3 = jdbcTemplate.query(
                        "SELECT P.SOURCE_ID,\n" +
                                "                       P.IDENTIFIER,\n" +
                                "                       P.PERSONAL_NAME,\n" +
                                "                       PK.REF_SOURCE_IDENTIFIER,\n" +
                                "                       PK.KINSHIP,\n" +
                                "                       PK.KINSHIP_PERSON\n" +
                                "                  FROM zsk_personal P\n" +
                                "                 INNER JOIN zsk_personal_kinship PK\n" +
                                "                    ON (P.SOURCE_ID = PK.SOURCE_ID AND\n" +
                                "                       P.IDENTIFIER = PK.IDENTIFIER)\n" +
                                "                 WHERE PK.KINSHIP_PERSON IS NOT NULL\n" +
                                "                   AND PK.SOURCE_ID = ?\n" +
                                "                   AND PK.KINSHIP = ? ",
                        new BeanPropertyRowMapper(PersonalDto.class), sourceId, relationName
                );

                for (PersonalDto personal : personalList3) {
                    String personalSourceId = personal.getSourceId();
                    String identifier = personal.getIdentifier();
                    String personalName = personal.getPersonalName();
                    String refSourceIdentifier = personal.getRefSourceIdentifier();
                    String kinshipPerson = personal.getKinshipPerson();

                    Relation relation = new Relation();

                    String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                    relation.setRid(rid);
                    relation.setRefSourceId(personalSourceId);
                    relation.setSourceId(identifier);
                    relation.setSourceType(sType);
                    relation.setSourceName(personalName);
                    relation.setRefTargetSourceId(refSourceIdentifier);
                    relation.setTargetType(tType);
                    relation.setTargetSourceName(kinshipPerson);

                    relation.setRelationTypeId(relationTypeRid);
                    relation.setRelationTypeCode(code);
                    relation.setRelationTypeName(name);

                    relationMapper.insertRelation(relation);
                }
            }

            //非亲属
            List<String> stringList2 = jdbcTemplate.queryForList("SELECT DISTINCT PK.NON_KINSHIP\n" +
                    "                 FROM zsk_personal_non_kinship PK\n" +
                    "                WHERE PK.NON_KINSHIP IS NOT NULL", String.class);

            for (String nonKinship : stringList2) {
                Integer count3 = jdbcTemplate.queryForObject(
                        "SELECT COUNT(1)\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'personal_personal_non_kinship'\n" +
                                "          AND RT.SOURCE_TYPE = 'personal'\n" +
                                "          AND RT.TARGET_TYPE = 'personal'\n" +
                                "          AND RT.RELATION_NAME = ?;",
                        Integer.class, nonKinship
                );
                //如果不存在则新增,防止重复添加
                if (count3 == 0) {
                    RelationType relationType = new RelationType();

                    String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                    relationType.setRid(rid);
                    relationType.setSourceType("personal");
                    relationType.setTargetType("personal");
                    relationType.setRelationName(nonKinship);
                    relationType.setRelationCode("personal_personal_non_kinship");

                    relationTypeMapper.insertRelationType(relationType);
                }
            }

            //上面新增关系类型后，需要取新的关系类型 然后跑数据
            List<RelationType> relationTypeList2 = jdbcTemplate.query(
                    "SELECT RT.RID,\n" +
                            "                     RT.SOURCE_TYPE,\n" +
                            "                     RT.TARGET_TYPE,\n" +
                            "                     RT.RELATION_NAME,\n" +
                            "                     RT.RELATION_CODE\n" +
                            "                FROM zsk_relation_type RT\n" +
                            "               WHERE RT.RELATION_CODE = 'personal_personal_non_kinship'\n" +
                            "                 AND RT.SOURCE_TYPE = 'personal'\n" +
                            "                 AND RT.TARGET_TYPE = 'personal'\n" +
                            "                 AND RT.RELATION_NAME IS NOT NULL",
                    new BeanPropertyRowMapper(RelationType.class)
            );
            for (RelationType relationType : relationTypeList2) {
                String relationName = relationType.getRelationName();

                relationTypeRid = relationType.getRid();
                sType = relationType.getSourceType();
                tType = relationType.getTargetType();
                code = relationType.getRelationCode();
                name = relationType.getRelationName();

                // Each non-kinship type, matched by name, selects the persons whose NON_KINSHIP
                // equals it for the current source.
                List<PersonalDto> personalList3 = jdbcTemplate.query(
                        "SELECT P.SOURCE_ID,\n" +
                                "                       P.IDENTIFIER,\n" +
                                "                       P.PERSONAL_NAME,\n" +
                                "                       PK.REF_SOURCE_IDENTIFIER,\n" +
                                "                       PK.NON_KINSHIP,\n" +
                                "                       PK.NON_KINSHIP_PERSON\n" +
                                "                  FROM zsk_personal P\n" +
                                "                 INNER JOIN zsk_personal_non_kinship PK\n" +
                                "                    ON (P.SOURCE_ID = PK.SOURCE_ID AND\n" +
                                "                       P.IDENTIFIER = PK.IDENTIFIER)\n" +
                                "                 WHERE PK.NON_KINSHIP_PERSON IS NOT NULL\n" +
                                "                   AND PK.SOURCE_ID = ?\n" +
                                "                   AND PK.NON_KINSHIP = ? ",
                        new BeanPropertyRowMapper(PersonalDto.class), sourceId, relationName
                );

                for (PersonalDto personal : personalList3) {
                    String personalSourceId = personal.getSourceId();
                    String identifier = personal.getIdentifier();
                    String personalName = personal.getPersonalName();
                    String refSourceIdentifier = personal.getRefSourceIdentifier();
                    String nonKinshipPerson = personal.getNonKinshipPerson();

                    Relation relation = new Relation();

                    String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                    relation.setRid(rid);
                    relation.setRefSourceId(personalSourceId);
                    relation.setSourceId(identifier);
                    relation.setSourceType(sType);
                    relation.setSourceName(personalName);
                    relation.setRefTargetSourceId(refSourceIdentifier);
                    relation.setTargetType(tType);
                    relation.setTargetSourceName(nonKinshipPerson);

                    relation.setRelationTypeId(relationTypeRid);
                    relation.setRelationTypeCode(code);
                    relation.setRelationTypeName(name);

                    relationMapper.insertRelation(relation);
                }
            }

            //个人-机构-工作单位
            Integer count4 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'personal_organization_work_organization';",
                    Integer.class
            );
            if (count4 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'personal_organization_work_organization';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }

            }

            // Same employment join as the geographical block above, filtered on institution, so an
            // employment row may yield two relations. One points to the address and one to the
            // institution, both with the same REF_SOURCE_IDENTIFIER.
            List<PersonalDto> personalList4 = jdbcTemplate.query(
                    "SELECT P.RID,\n" +
                            "                       P.SOURCE_ID,\n" +
                            "                       P.IDENTIFIER,\n" +
                            "                       P.PERSONAL_NAME,\n" +
                            "                       PE.INSTITUTION,\n" +
                            "                       PE.POSITION,\n" +
                            "                       PE.REF_SOURCE_IDENTIFIER,\n" +
                            "                       PE.ORGANIZATION_ADDRESS\n" +
                            "                  FROM zsk_personal P\n" +
                            "                 INNER JOIN zsk_personal_employment PE\n" +
                            "                    ON (P.SOURCE_ID = PE.SOURCE_ID AND\n" +
                            "                       P.IDENTIFIER = PE.IDENTIFIER)\n" +
                            "                 WHERE P.SOURCE_ID = ?\n" +
                            "                   AND PE.INSTITUTION IS NOT NULL",
                    new BeanPropertyRowMapper(PersonalDto.class), sourceId
            );
            for (PersonalDto personal : personalList4) {
                String personalSourceId = personal.getSourceId();
                String identifier = personal.getIdentifier();
                String personalName = personal.getPersonalName();
                //工作单位 和组织机构关联code
                String refSourceIdentifier = personal.getRefSourceIdentifier();
                String institution = personal.getInstitution();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(personalSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(personalName);
                relation.setRefTargetSourceId(refSourceIdentifier);
                relation.setTargetType(tType);
                // The target name is the institution, which the filter above requires to be
                // non-null.
                relation.setTargetSourceName(institution);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //事件-个人-主要人物
            Integer count5 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'event_personal_main_personal';",
                    Integer.class
            );
            if (count5 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'event_personal_main_personal';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }

            }

            // One main-person relation per event participant of this source.
            List<EventDto> eventDtoList = jdbcTemplate.query(
                    "SELECT E.RID,\n" +
                            "                       E.SOURCE_ID,\n" +
                            "                       E.IDENTIFIER,\n" +
                            "                       E.CHI_EVENT_NAME,\n" +
                            "                       EP.PERSONAL_NAME,\n" +
                            "                       EP.REF_SOURCE_IDENTIFIER\n" +
                            "                  FROM zsk_event E\n" +
                            "                 INNER JOIN zsk_event_personal EP\n" +
                            "                    ON (E.SOURCE_ID = EP.SOURCE_ID AND\n" +
                            "                       E.IDENTIFIER = EP.IDENTIFIER)\n" +
                            "                 WHERE E.SOURCE_ID = ?\n" +
                            "                   AND EP.PERSONAL_NAME IS NOT NULL",
                    new BeanPropertyRowMapper(EventDto.class), sourceId
            );
            for (EventDto event : eventDtoList) {
                String eventSourceId = event.getSourceId();
                String identifier = event.getIdentifier();
                //参与人
                String personalName = event.getPersonalName();
                //事件名字
                String chiEventName = event.getChiEventName();
                //事件和个人关联code
                String refSourceIdentifier = event.getRefSourceIdentifier();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(eventSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(chiEventName);

                relation.setRefTargetSourceId(refSourceIdentifier);
                relation.setTargetType(tType);
                relation.setTargetSourceName(personalName);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //事件-个人-地点
            Integer count6 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'event_personal_place';",
                    Integer.class
            );
            if (count6 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'event_personal_place';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }
            }

            // Event place rows are mapped into EventDto; the place is read as personalName.
            List<EventDto> eventDtoList2 = jdbcTemplate.query(
                    "SELECT E.RID,\n" +
                            "                       E.SOURCE_ID,\n" +
                            "                       E.IDENTIFIER,\n" +
                            "                       E.CHI_EVENT_NAME,\n" +
                            "                       EP.PLACE AS PERSONAL_NAME,\n" +
                            "                       EP.REF_SOURCE_IDENTIFIER\n" +
                            "                  FROM zsk_event E\n" +
                            "                 INNER JOIN zsk_event_place EP\n" +
                            "                    ON (E.SOURCE_ID = EP.SOURCE_ID AND\n" +
                            "                       E.IDENTIFIER = EP.IDENTIFIER)\n" +
                            "                 WHERE E.SOURCE_ID = ?\n" +
                            "                   AND EP.PLACE IS NOT NULL",
                    new BeanPropertyRowMapper(EventDto.class), sourceId
            );
            for (EventDto event : eventDtoList2) {
                String eventSourceId = event.getSourceId();
                String identifier = event.getIdentifier();
                //地点
                String personalName = event.getPersonalName();
                //事件名字
                String chiEventName = event.getChiEventName();
                //事件和地点关联code
                String refSourceIdentifier = event.getRefSourceIdentifier();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(eventSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(chiEventName);
                relation.setRefTargetSourceId(refSourceIdentifier);
                relation.setTargetType(tType);
                relation.setTargetSourceName(personalName);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //机构-个人-主要人物
            Integer count7 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'organization_personal_main_personal';",
                    Integer.class
            );
            if (count7 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'organization_personal_main_personal';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }

            }

            // Organization rows are mapped into EventDto; the organization name is read as chiEventName.
            List<EventDto> eventDtoList3 = jdbcTemplate.query(
                    "SELECT O.RID,\n" +
                            "                       O.SOURCE_ID,\n" +
                            "                       O.IDENTIFIER,\n" +
                            "                       O.CHI_ORGANIZATION_NAME AS CHI_EVENT_NAME,\n" +
                            "                       OP.PERSONAL_NAME,\n" +
                            "                       OP.REF_SOURCE_IDENTIFIER\n" +
                            "                  FROM zsk_org O\n" +
                            "                 INNER JOIN zsk_org_personal OP\n" +
                            "                    ON (O.SOURCE_ID = OP.SOURCE_ID AND\n" +
                            "                       O.IDENTIFIER = OP.IDENTIFIER)\n" +
                            "                 WHERE O.SOURCE_ID = ?\n" +
                            "                   AND OP.PERSONAL_NAME IS NOT NULL",
                    new BeanPropertyRowMapper(EventDto.class), sourceId
            );
            for (EventDto event : eventDtoList3) {
                String eventSourceId = event.getSourceId();
                //机构指针
                String identifier = event.getIdentifier();
                //参与人
                String personalName = event.getPersonalName();
                //事件名字
                String chiEventName = event.getChiEventName();
                //参与人code
                String refSourceIdentifier = event.getRefSourceIdentifier();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                //机构code 取机构
                relation.setRefSourceId(eventSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(chiEventName);

                relation.setRefTargetSourceId(refSourceIdentifier);
                relation.setTargetType(tType);
                relation.setTargetSourceName(personalName);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //机构-地理
            Integer count8 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'organization_geographical_address';",
                    Integer.class
            );
            if (count8 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'organization_geographical_address';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }
            }

            // One relation per address row of an organization in this source.
            List<OrgDto> orgList = jdbcTemplate.query(
                    "SELECT O.RID,\n" +
                            "                       O.SOURCE_ID,\n" +
                            "                       O.IDENTIFIER,\n" +
                            "                       O.CHI_ORGANIZATION_NAME,\n" +
                            "                       OA.ADDRESS\n" +
                            "                  FROM zsk_org O\n" +
                            "                 INNER JOIN zsk_org_addr OA\n" +
                            "                    ON (O.SOURCE_ID = OA.SOURCE_ID AND\n" +
                            "                       O.IDENTIFIER = OA.IDENTIFIER)\n" +
                            "                 WHERE O.SOURCE_ID = ?\n" +
                            "                   AND OA.ADDRESS IS NOT NULL",
                    new BeanPropertyRowMapper(OrgDto.class), sourceId
            );
            for (OrgDto org : orgList) {
                String orgSourceId = org.getSourceId();
                //机构指针
                String identifier = org.getIdentifier();
                //地理地址
                String address = org.getAddress();
                //机构名字
                String chiOrganizationName = org.getChiOrganizationName();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(orgSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(chiOrganizationName);

                // Organization address keeps the organization's own SOURCE_ID as the target
                // reference. No target source id is set, so the address is recorded by name only.
                relation.setRefTargetSourceId(orgSourceId);
                relation.setTargetType(tType);
                relation.setTargetSourceName(address);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //机构-事件-主要事件
            Integer count9 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'organization_event_main_event';",
                    Integer.class
            );
            if (count9 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'organization_event_main_event';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }

            }

            // One relation per non-null event name of an organization in this source.
            List<OrgDto> orgList2 = jdbcTemplate.query(
                    "SELECT O.RID,\n" +
                            "                       O.SOURCE_ID,\n" +
                            "                       O.IDENTIFIER,\n" +
                            "                       O.CHI_ORGANIZATION_NAME,\n" +
                            "                       OE.EVENT_NAME,\n" +
                            "                       OE.REF_SOURCE_IDENTIFIER\n" +
                            "                  FROM zsk_org O\n" +
                            "                 INNER JOIN zsk_org_event OE\n" +
                            "                    ON (O.SOURCE_ID = OE.SOURCE_ID AND\n" +
                            "                       O.IDENTIFIER = OE.IDENTIFIER)\n" +
                            "                 WHERE O.SOURCE_ID = ?\n" +
                            "                   AND OE.EVENT_NAME IS NOT NULL",
                    new BeanPropertyRowMapper(OrgDto.class), sourceId
            );
            for (OrgDto org : orgList2) {

                String orgSourceId = org.getSourceId();
                String identifier = org.getIdentifier();
                //事件名字
                String eventName = org.getEventName();
                //机构名字
                String chiOrganizationName = org.getChiOrganizationName();
                //事件code
                String refSourceIdentifier = org.getRefSourceIdentifier();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(orgSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(chiOrganizationName);
                //同机构
                relation.setRefTargetSourceId(orgSourceId);
                //事件code
                relation.setTargetSourceId(refSourceIdentifier);
                relation.setTargetType(tType);
                //事件名字
                relation.setTargetSourceName(eventName);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //机构-机构 -之前机构
            Integer count10 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'organization_organization_prev_organization';",
                    Integer.class
            );
            if (count10 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'organization_organization_prev_organization';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }
            }

            // One relation per previous-organization row of this source.
            List<OrgDto> orgList3 = jdbcTemplate.query(
                    "SELECT O.RID,\n" +
                            "                       O.SOURCE_ID,\n" +
                            "                       O.IDENTIFIER,\n" +
                            "                       O.CHI_ORGANIZATION_NAME,\n" +
                            "                       OP.PREVIOUS_ORGANIZATION,\n" +
                            "                       OP.REF_SOURCE_IDENTIFIER\n" +
                            "                  FROM zsk_org O\n" +
                            "                 INNER JOIN zsk_org_prev OP\n" +
                            "                    ON (O.SOURCE_ID = OP.SOURCE_ID AND\n" +
                            "                       O.IDENTIFIER = OP.IDENTIFIER)\n" +
                            "                 WHERE O.SOURCE_ID = ?\n" +
                            "                   AND OP.PREVIOUS_ORGANIZATION IS NOT NULL",
                    new BeanPropertyRowMapper(OrgDto.class), sourceId
            );
            for (OrgDto org : orgList3) {

                String orgSourceId = org.getSourceId();
                String identifier = org.getIdentifier();
                //之前机构名字
                String previousOrganization = org.getPreviousOrganization();
                //机构名字
                String chiOrganizationName = org.getChiOrganizationName();
                //之前机构code
                String refSourceIdentifier = org.getRefSourceIdentifier();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(orgSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(chiOrganizationName);
                //同机构
                relation.setRefTargetSourceId(orgSourceId);
                //机构code
                relation.setTargetSourceId(refSourceIdentifier);
                relation.setTargetType(tType);
                //机构名字
                relation.setTargetSourceName(previousOrganization);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //机构-机构 -接下来机构
            Integer count11 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'organization_organization_next_organization';",
                    Integer.class
            );
            if (count11 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'organization_organization_next_organization';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }
            }

            // One relation per next-organization row of this source.
            List<OrgDto> orgList4 = jdbcTemplate.query(
                    "SELECT O.RID,\n" +
                            "                       O.SOURCE_ID,\n" +
                            "                       O.IDENTIFIER,\n" +
                            "                       O.CHI_ORGANIZATION_NAME,\n" +
                            "                       OP.NEXT_ORGANIZATION,\n" +
                            "                       OP.REF_SOURCE_IDENTIFIER\n" +
                            "                  FROM zsk_org O\n" +
                            "                 INNER JOIN zsk_org_next OP\n" +
                            "                    ON (O.SOURCE_ID = OP.SOURCE_ID AND\n" +
                            "                       O.IDENTIFIER = OP.IDENTIFIER)\n" +
                            "                 WHERE O.SOURCE_ID = ?\n" +
                            "                   AND OP.NEXT_ORGANIZATION IS NOT NULL",
                    new BeanPropertyRowMapper(OrgDto.class), sourceId
            );
            for (OrgDto org : orgList4) {

                String orgSourceId = org.getSourceId();
                String identifier = org.getIdentifier();
                //接下来机构名字
                String nextOrganization = org.getNextOrganization();
                //机构名字
                String chiOrganizationName = org.getChiOrganizationName();
                //接下来机构code
                String refSourceIdentifier = org.getRefSourceIdentifier();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(orgSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(chiOrganizationName);
                //同机构
                relation.setRefTargetSourceId(orgSourceId);
                //机构code
                relation.setTargetSourceId(refSourceIdentifier);
                relation.setTargetType(tType);
                //机构名字
                relation.setTargetSourceName(nextOrganization);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //产品-地理
            Integer count12 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'product_geographical_made_in';",
                    Integer.class
            );
            if (count12 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'product_geographical_made_in';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }
            }

            // Products need no join. The origin place sits on the product row, and a null place
            // skips the product.
            List<Product> productList = jdbcTemplate.query(
                    "SELECT P.RID,\n" +
                            "                       P.SOURCE_ID,\n" +
                            "                       P.IDENTIFIER,\n" +
                            "                       P.PRODUCT_NAME,\n" +
                            "                       P.ORIGIN_PLACE,\n" +
                            "                       P.ORIGIN_PLACE_IDENTIFIER\n" +
                            "                  FROM zsk_product P\n" +
                            "                 WHERE P.SOURCE_ID = ?\n" +
                            "                   AND P.ORIGIN_PLACE IS NOT NULL",
                    new BeanPropertyRowMapper(Product.class), sourceId
            );
            for (Product product : productList) {

                String productSourceId = product.getSourceId();
                String identifier = product.getIdentifier();
                //产品名字
                String productName = product.getProductName();

                //地理code 产品关联地区
                String originPlaceIdentifier = product.getOriginPlaceIdentifier();
                //原产地地址
                String originPlace = product.getOriginPlace();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(productSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(productName);
                //同产品
                relation.setRefTargetSourceId(productSourceId);
                //原产地code
                relation.setTargetSourceId(originPlaceIdentifier);
                relation.setTargetType(tType);
                //地址
                relation.setTargetSourceName(originPlace);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //地理-地理 -辖区
            Integer count13 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'geographical_geographical_jurisdiction';",
                    Integer.class
            );
            if (count13 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'geographical_geographical_jurisdiction';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }
            }

            // One relation per jurisdiction row of a place in this source.
            List<Geographical> geographicalList = jdbcTemplate.query(
                    "SELECT G.RID,\n" +
                            "                       G.SOURCE_ID,\n" +
                            "                       G.IDENTIFIER,\n" +
                            "                       G.GEOGRAPHICAL_NAME,\n" +
                            "                       GJ.JURISDICTION\n" +
                            "                  FROM zsk_geographical G\n" +
                            "                 INNER JOIN zsk_geographical_jurisdiction GJ\n" +
                            "                    ON (G.SOURCE_ID = GJ.SOURCE_ID AND\n" +
                            "                       G.IDENTIFIER = GJ.IDENTIFIER)\n" +
                            "                 WHERE G.SOURCE_ID = ?\n" +
                            "                   AND GJ.JURISDICTION IS NOT NULL",
                    new BeanPropertyRowMapper(Geographical.class), sourceId
            );
            for (Geographical geographical : geographicalList) {

                String productSourceId = geographical.getSourceId();
                String identifier = geographical.getIdentifier();
                //地理名字
                String geographicalName = geographical.getGeographicalName();

                //所属辖区
                String jurisdiction = geographical.getJurisdiction();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(productSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(geographicalName);
                //同地理
                relation.setRefTargetSourceId(productSourceId);
                relation.setTargetType(tType);
                //辖区
                relation.setTargetSourceName(jurisdiction);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }

            //地理-地理 -下属辖区
            Integer count14 = jdbcTemplate.queryForObject(
                    "SELECT COUNT(1)\n" +
                            "       FROM zsk_relation_type RT\n" +
                            "      WHERE RT.RELATION_CODE = 'geographical_geographical_under_jurisdiction';",
                    Integer.class
            );
            if (count14 == 1) {
                List<RelationType> relationTypeList3 = jdbcTemplate.query("SELECT RT.RID,\n" +
                                "              RT.SOURCE_TYPE,\n" +
                                "              RT.TARGET_TYPE,\n" +
                                "              RT.RELATION_CODE,\n" +
                                "              RT.RELATION_NAME\n" +
                                "         FROM zsk_relation_type RT\n" +
                                "        WHERE RT.RELATION_CODE = 'geographical_geographical_under_jurisdiction';",
                        new BeanPropertyRowMapper(RelationType.class)
                );
                //非空则更赋值新数据
                for (RelationType relationType : relationTypeList3) {
                    relationTypeRid = relationType.getRid();
                    sType = relationType.getSourceType();
                    tType = relationType.getTargetType();
                    code = relationType.getRelationCode();
                    name = relationType.getRelationName();
                }

            }

            // One relation per subjection row of a place in this source.
            List<Geographical> geographicalList2 = jdbcTemplate.query(
                    "SELECT G.RID,\n" +
                            "                       G.SOURCE_ID,\n" +
                            "                       G.IDENTIFIER,\n" +
                            "                       G.GEOGRAPHICAL_NAME,\n" +
                            "                       GS.UNDER_JURISDICTION\n" +
                            "                  FROM zsk_geographical G\n" +
                            "                 INNER JOIN zsk_geographical_subjection GS\n" +
                            "                    ON (G.SOURCE_ID = GS.SOURCE_ID AND\n" +
                            "                       G.IDENTIFIER = GS.IDENTIFIER)\n" +
                            "                 WHERE G.SOURCE_ID = ?\n" +
                            "                   AND GS.UNDER_JURISDICTION IS NOT NULL",
                    new BeanPropertyRowMapper(Geographical.class), sourceId
            );
            for (Geographical geographical : geographicalList2) {

                String productSourceId = geographical.getSourceId();
                //地理 业务主键
                String identifier = geographical.getIdentifier();

                //地理 地理名字
                String geographicalName = geographical.getGeographicalName();

                //地理 下属辖区
                String underJurisdiction = geographical.getUnderJurisdiction();

                Relation relation = new Relation();

                String rid = jdbcTemplate.queryForObject("select REPLACE(UUID(),'-','');", String.class);
                relation.setRid(rid);
                relation.setRefSourceId(productSourceId);
                relation.setSourceId(identifier);
                relation.setSourceType(sType);
                relation.setSourceName(geographicalName);
                //同地理
                relation.setRefTargetSourceId(productSourceId);
                relation.setTargetType(tType);
                //辖区
                relation.setTargetSourceName(underJurisdiction);

                relation.setRelationTypeId(relationTypeRid);
                relation.setRelationTypeCode(code);
                relation.setRelationTypeName(name);

                relationMapper.insertRelation(relation);
            }
        }

        // Success is returned whatever number of rows was inserted, including none.
        return AjaxResult.success();
    }
}
