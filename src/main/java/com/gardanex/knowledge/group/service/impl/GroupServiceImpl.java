/*
 * Creates, reads, updates and deletes knowledge-entity groups, and links each group to its member
 * entities through GroupRelation rows. A group's members come from one of five entity tables,
 * chosen by the group's source type code: 300, 310, 320, 330 or 340. insertGroup takes an explicit
 * id list. quickGroup builds a WHERE clause from the caller's rule entries, runs it through
 * JdbcTemplate to count and collect the matching ids, and stops with an error result when the
 * match count is 0 or above 200. Both insert paths write every relation row first and the group
 * row last, inside one transaction, and stamp each relation with the group's generated rid.
 */
package com.gardanex.knowledge.group.service.impl;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupMapper;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.group.service.IGroupService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.poi.ss.formula.functions.T;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 知识实体分组Service业务层处理
 */
@Service
public class GroupServiceImpl implements IGroupService 
{
    @Autowired
    private GroupMapper groupMapper;
    /**
     * Writes one relation row per member entity; each row points back to its group through
     * groupRid.
     */
    @Resource
    private GroupRelationMapper groupRelationMapper;
    /**
     * This and the next four mappers each serve one source type code: personal for 300, org for
     * 310, event for 320, geographical for 330, product for 340. They are used only to load a
     * record by id so its sourceId, sourceType and identifier can be copied into a relation row.
     */
    @Resource
    private PersonalTempMapper personalTempMapper;
    @Resource
    private OrgTempMapper orgTempMapper;
    @Resource
    private GeographicalTempMapper geographicalTempMapper;
    @Resource
    private EventTempMapper eventTempMapper;
    @Resource
    private ProductTempMapper productTempMapper;
    /**
     * Runs the SQL text that quickGroup assembles at runtime; the mapper calls cover the fixed
     * queries.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * Case-insensitive pattern for a whole connector string: optional whitespace, then AND, OR or
     * XOR, then an optional NOT, then optional whitespace. Because checkSqlRelation calls
     * matches(), the entire input must fit; " and not " passes, "AND;" does not.
     */
    private static final Pattern SQL_RELATION = Pattern.compile("(?i)\\s*(AND|OR|XOR)(\\s+NOT)?\\s*");

    private BeanPropertyRowMapper<T> rowMapper = new BeanPropertyRowMapper<T>() {
        @Override
        protected void initBeanWrapper(BeanWrapper bw) {
            super.initBeanWrapper(bw);
        }
    };
    /**
     * 查询知识实体分组
     * 
     * @param rid 知识实体分组ID
     * @return 知识实体分组
     */
    @Override
    public Group selectGroupByRid(String rid)
    {
        return groupMapper.selectGroupByRid(rid);
    }

    /**
     * 查询知识实体分组列表
     * 
     * @param group 知识实体分组
     * @return 知识实体分组
     */
    @Override
    public List<Group> selectGroupList(Group group)
    {
        return groupMapper.selectGroupList(group);
    }

    /**
     * 新增知识实体分组
     * 
     * @param group 知识实体分组
     * @return 结果
     */
    @Transactional(rollbackFor=Exception.class)
    @Override
    public int insertGroup(Group group)
    {
        //分组id
        String rid = IdUtils.simpleUUID();
        // The rid is generated first because every relation row written below stores it as
        // groupRid before the group row itself is inserted.
        group.setRid(rid);
        List<String> ids= group.getIds();//分组中对应的知识实体ids
        // The total is the size of the requested id list, not the number of relation rows actually
        // written. A duplicated id is counted twice and also yields two relation rows.
        group.setKnowledgeTotal(Convert.toLong(ids.size()));//设置知识实体总数
        // getSourceType() must be non-null here. Any code other than the five handled below writes
        // no relation rows, yet the group row is still inserted after the chain with the total set
        // above.
        if(group.getSourceType().equals("300")){
            for(String id:ids){
                // The relation copies sourceId, sourceType and identifier from the loaded record;
                // the caller's id itself is only used for this lookup.
                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                // Each relation gets its own UUID, separate from the shared group rid.
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(personalTemp.getSourceId());
                groupRelation.setSourceType(personalTemp.getSourceType());
                groupRelation.setIdentifier(personalTemp.getIdentifier());
                // With rollbackFor=Exception.class on the method, an exception here or in any
                // later step also rolls back the relation rows already inserted in this call.
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
        }else if(group.getSourceType().equals("310")){
            for(String id:ids){
                OrgTemp orgTemp = orgTempMapper.selectOrgTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(orgTemp.getSourceId());
                groupRelation.setSourceType(orgTemp.getSourceType());
                groupRelation.setIdentifier(orgTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
        }else if(group.getSourceType().equals("320")){
            for(String id:ids){
                EventTemp eventTemp = eventTempMapper.selectEventTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(eventTemp.getSourceId());
                groupRelation.setSourceType(eventTemp.getSourceType());
                groupRelation.setIdentifier(eventTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
        }else if(group.getSourceType().equals("330")) {
            for (String id : ids) {
                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(id);
                GroupRelation groupRelation = new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(geographicalTemp.getSourceId());
                groupRelation.setSourceType(geographicalTemp.getSourceType());
                groupRelation.setIdentifier(geographicalTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
        }else if(group.getSourceType().equals("340")){
            for(String id:ids){
                ProductTemp productTemp = productTempMapper.selectProductTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(productTemp.getSourceId());
                groupRelation.setSourceType(productTemp.getSourceType());
                groupRelation.setIdentifier(productTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
        }
        // The creation time is set just before the group insert, the final write of the method.
        group.setCreateTime(DateUtils.getNowDate());
        // The returned count comes from the group insert only; relation insert results are not
        // added in.
        return groupMapper.insertGroup(group);
    }

    /**
     * 新建快捷分组
     *
     * @param group 知识实体分组
     * @return 结果
     */
    @Transactional(rollbackFor=Exception.class)
    @Override
    public AjaxResult quickGroup(Group group) {
        // The group rid is generated up front; in the error-result paths below nothing has been
        // written yet, so returning early leaves no relation or group rows.
        String rid = IdUtils.simpleUUID();
        group.setRid(rid);
        // Each rule entry is a raw Map read through the keys "key", "value", "relation" and
        // "match"; list order sets the order of the conditions.
        List<Map> ruleList = group.getQuickGroups();
        //人物类分组
        if(group.getSourceType().equals("300")){
            // rule is the human-readable text saved as groupRule; appendSql is the WHERE body run
            // against the entity table.
            String rule = "";
            String appendSql = "";
            for (int i = 0; i < ruleList.size(); i++) {
                Map map = ruleList.get(i);
                String key = (String) map.get("key");
                // Quotes and backslashes in the value are escaped before the value is placed
                // between single quotes in the SQL text.
                String value = escapeSqlValue((String) map.get("value"));
                // The connector is checked for every entry, including the first, whose connector
                // is never used. An invalid connector anywhere throws IllegalArgumentException
                // before any query runs.
                String relation = checkSqlRelation((String) map.get("relation"));
                String match = (String) map.get("match");
                // Only the four keys tested in this branch add conditions; an entry with any other
                // key adds nothing to rule or appendSql.
                if (key.equals("personalName")) {
                    // The first entry is written without a connector. Every later entry is
                    // prefixed with its relation, for example AND, OR NOT or XOR.
                    if (i == 0) {
                        rule += "通用名称  "+value+" ";
                        // A match of "term" gives a LIKE with % on both sides, a substring search;
                        // any other match value gives exact equality.
                        if(match.equals("term")) {
                            appendSql += " personal_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " personal_name  = '" + value + "' ";
                        }
                    } else {
                        // Example: entries {personalName, 李, term} then {period, 唐, AND, exact}
                        // give appendSql " personal_name  like '%李%' AND period  = '唐' " and rule
                        // "通用名称  李 AND 时代  唐 ".
                        rule += relation+"通用名称  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" personal_name  like '%" + value + "%' ";
                        }else{
                            appendSql +=relation + " personal_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("sourceName")) {
                    if (i == 0) {
                        rule += "出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " source_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" source_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("period")) {
                    if (i == 0) {
                        rule += "时代  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " period  like '%" + value + "%' ";
                        }else{
                            appendSql += " period  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 时代  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" period  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" period  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("biography")) {
                    if (i == 0) {
                        rule += "传略  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " biography  like '%" + value + "%' ";
                        }else{
                            appendSql += " biography  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 传略  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" biography  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" biography  = '" + value + "' ";
                        }
                    }
                }
            }
            // The display rule is stored on the group even though the group row is only inserted
            // when the count checks below pass.
            group.setGroupRule(rule);
            String countSql = "select count(*) from zsk_personal_temp where "+ appendSql;
            // The count decides whether grouping goes ahead. It runs against the same WHERE body
            // as the id query below, so both see the same filter.
            Integer count = jdbcTemplate.queryForObject(countSql,Integer.class);
            // More than 200 matches is refused with an error result; this also bounds how many ids
            // the concatenation query below returns.
            if(count > 200){
                return AjaxResult.error("该规则下知识实体数量过多，请细化分组规则");
            }

            // Zero matches is refused as well, so the concatenated result below holds at least one
            // rid.
            if(count < 1){
                return AjaxResult.error("该规则下无对应知识实体，请调整分组规则");
            }

            // MySQL GROUP_CONCAT joins the rid of every matching row into one comma-separated
            // string, which avoids mapping a result list.
            String sql = "SELECT group_concat(rid separator ',') AS rid " +
                    "               FROM zsk_personal_temp where "+appendSql+"  ";
            String rids=jdbcTemplate.queryForObject(sql,String.class);
            // Example: "a1,b2,c3" splits into three ids, so the group gets three relation rows and
            // knowledgeTotal 3.
            String[] split = rids.split(",");
            List<String> ids=new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                ids.add(split[i]);
            }
            // Here the total is the number of rids actually returned by the query, unlike
            // insertGroup, which counts the caller's list.
            group.setKnowledgeTotal(Convert.toLong(ids.size()));//设置知识实体总数
            for(String id:ids){
                // Each rid from the query is loaded again through the mapper so that its sourceId,
                // sourceType and identifier can be copied into the relation row.
                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(personalTemp.getSourceId());
                groupRelation.setSourceType(personalTemp.getSourceType());
                groupRelation.setIdentifier(personalTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
            //组织类分组
        }else if(group.getSourceType().equals("310")){
            String rule = "";
            String appendSql = "";
            for (int i = 0; i < ruleList.size(); i++) {
                Map map = ruleList.get(i);
                String key = (String) map.get("key");
                String value = escapeSqlValue((String) map.get("value"));
                String relation = checkSqlRelation((String) map.get("relation"));
                String match = (String) map.get("match");
                // Labelled 通用名称 in the rule text; the sourceName, type and description keys below
                // are labelled 出处, 行业类型 and 机构描述.
                if (key.equals("chiOrganizationName")) {
                    if (i == 0) {
                        rule += "通用名称  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " chi_organization_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " chi_organization_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation+"通用名称  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" chi_organization_name  like '%" + value + "%' ";
                        }else{
                            appendSql +=relation + " chi_organization_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("sourceName")) {
                    if (i == 0) {
                        rule += "出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " source_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" source_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("type")) {
                    if (i == 0) {
                        rule += "行业类型  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " type  like '%" + value + "%' ";
                        }else{
                            appendSql += " type  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 行业类型  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" type  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" type  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("description")) {
                    if (i == 0) {
                        rule += "机构描述  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " description  like '%" + value + "%' ";
                        }else{
                            appendSql += " description  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 机构描述  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" description  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" description  = '" + value + "' ";
                        }
                    }
                }
            }
            group.setGroupRule(rule);
            String countSql = "select count(*) from zsk_org_temp where "+ appendSql;
            Integer count = jdbcTemplate.queryForObject(countSql,Integer.class);
            // Same limits as the other branches: more than 200 or fewer than 1 matches returns an
            // error before any write.
            if(count > 200){
                return AjaxResult.error("该规则下知识实体数量过多，请细化分组规则");
            }

            if(count < 1){
                return AjaxResult.error("该规则下无对应知识实体，请调整分组规则");
            }

            // Collects the matching organisation rids as one comma-separated string for splitting
            // below.
            String sql = "SELECT group_concat(rid separator ',') AS rid " +
                    "               FROM zsk_org_temp where "+appendSql+"  ";
            String rids=jdbcTemplate.queryForObject(sql,String.class);
            String[] split = rids.split(",");
            List<String> ids=new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                ids.add(split[i]);
            }
            group.setKnowledgeTotal(Convert.toLong(ids.size()));//设置知识实体总数
            for(String id:ids){
                OrgTemp orgTemp = orgTempMapper.selectOrgTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(orgTemp.getSourceId());
                groupRelation.setSourceType(orgTemp.getSourceType());
                groupRelation.setIdentifier(orgTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
            //事件类分组
        }else if(group.getSourceType().equals("320")){
            String rule = "";
            String appendSql = "";
            for (int i = 0; i < ruleList.size(); i++) {
                Map map = ruleList.get(i);
                String key = (String) map.get("key");
                String value = escapeSqlValue((String) map.get("value"));
                String relation = checkSqlRelation((String) map.get("relation"));
                String match = (String) map.get("match");
                // A client building an event rule must send the key chiOrganizationName to filter
                // on chi_event_name.
                if (key.equals("chiOrganizationName")) {
                    if (i == 0) {
                        rule += "通用名称  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " chi_event_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " chi_event_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation+"通用名称  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" chi_event_name  like '%" + value + "%' ";
                        }else{
                            appendSql +=relation + " chi_event_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("sourceName")) {
                    if (i == 0) {
                        rule += "出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " source_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" source_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("type")) {
                    if (i == 0) {
                        // In this branch the type key is labelled 事件类型 and description is labelled
                        // 事件描述 in the saved rule text.
                        rule += "事件类型  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " type  like '%" + value + "%' ";
                        }else{
                            appendSql += " type  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 事件类型  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" type  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" type  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("description")) {
                    if (i == 0) {
                        rule += "事件描述  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " description  like '%" + value + "%' ";
                        }else{
                            appendSql += " description  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 事件描述  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" description  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" description  = '" + value + "' ";
                        }
                    }
                }
            }
            group.setGroupRule(rule);
            String countSql = "select count(*) from zsk_event_temp where "+ appendSql;
            Integer count = jdbcTemplate.queryForObject(countSql,Integer.class);
            if(count > 200){
                return AjaxResult.error("该规则下知识实体数量过多，请细化分组规则");
            }

            if(count < 1){
                return AjaxResult.error("该规则下无对应知识实体，请调整分组规则");
            }

            // Concatenates the rids of the matching event rows; the count checks above guarantee
            // between 1 and 200 of them.
            String sql = "SELECT group_concat(rid separator ',') AS rid " +
                    "               FROM zsk_event_temp where "+appendSql+"  ";
            String rids=jdbcTemplate.queryForObject(sql,String.class);
            String[] split = rids.split(",");
            List<String> ids=new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                ids.add(split[i]);
            }
            group.setKnowledgeTotal(Convert.toLong(ids.size()));//设置知识实体总数
            for(String id:ids){
                EventTemp eventTemp = eventTempMapper.selectEventTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(eventTemp.getSourceId());
                groupRelation.setSourceType(eventTemp.getSourceType());
                groupRelation.setIdentifier(eventTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
            //地理类分组
        }else if(group.getSourceType().equals("330")){
            String rule = "";
            String appendSql = "";
            for (int i = 0; i < ruleList.size(); i++) {
                Map map = ruleList.get(i);
                String key = (String) map.get("key");
                String value = escapeSqlValue((String) map.get("value"));
                String relation = checkSqlRelation((String) map.get("relation"));
                String match = (String) map.get("match");
                // Labelled 地名专名 in the rule text; later keys are labelled 出处, 行政层级 and 参考方位.
                if (key.equals("chiOrganizationName")) {
                    if (i == 0) {
                        rule += "地名专名  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " geographical_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " geographical_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation+"地名专名  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" geographical_name  like '%" + value + "%' ";
                        }else{
                            appendSql +=relation + " geographical_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("sourceName")) {
                    if (i == 0) {
                        rule += "出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " source_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" source_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("administrativeLevel")) {
                    if (i == 0) {
                        rule += "行政层级  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " administrative_level  like '%" + value + "%' ";
                        }else{
                            appendSql += " administrative_level  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 行政层级  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" administrative_level  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" administrative_level  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("azimuth")) {
                    if (i == 0) {
                        rule += "参考方位  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " azimuth  like '%" + value + "%' ";
                        }else{
                            appendSql += " azimuth  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 参考方位  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" azimuth  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" azimuth  = '" + value + "' ";
                        }
                    }
                }
            }
            group.setGroupRule(rule);
            String countSql = "select count(*) from zsk_geographical_temp where "+ appendSql;
            Integer count = jdbcTemplate.queryForObject(countSql,Integer.class);
            if(count > 200){
                return AjaxResult.error("该规则下知识实体数量过多，请细化分组规则");
            }

            if(count < 1){
                return AjaxResult.error("该规则下无对应知识实体，请调整分组规则");
            }

            // Collects the matching geographical rids for the relation loop below.
            String sql = "SELECT group_concat(rid separator ',') AS rid " +
                    "               FROM zsk_geographical_temp where "+appendSql+"  ";
            String rids=jdbcTemplate.queryForObject(sql,String.class);
            String[] split = rids.split(",");
            List<String> ids=new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                ids.add(split[i]);
            }
            group.setKnowledgeTotal(Convert.toLong(ids.size()));//设置知识实体总数
            for(String id:ids){
                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(geographicalTemp.getSourceId());
                groupRelation.setSourceType(geographicalTemp.getSourceType());
                groupRelation.setIdentifier(geographicalTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
            //物产类分组
        }else if(group.getSourceType().equals("340")){
            String rule = "";
            String appendSql = "";
            for (int i = 0; i < ruleList.size(); i++) {
                Map map = ruleList.get(i);
                String key = (String) map.get("key");
                String value = escapeSqlValue((String) map.get("value"));
                String relation = checkSqlRelation((String) map.get("relation"));
                String match = (String) map.get("match");
                if (key.equals("productName")) {
                    if (i == 0) {
                        rule += "物产名称  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " product_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " product_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation+"物产名称  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" product_name  like '%" + value + "%' ";
                        }else{
                            appendSql +=relation + " product_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("sourceName")) {
                    if (i == 0) {
                        rule += "出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += " source_name  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 出处  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" source_name  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" source_name  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("type")) {
                    if (i == 0) {
                        rule += "物产类型  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " type  like '%" + value + "%' ";
                        }else{
                            appendSql += " type  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 物产类型  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" type  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" type  = '" + value + "' ";
                        }
                    }
                } else if (key.equals("azimuth")) {
                    if (i == 0) {
                        rule += "物产描述  "+value+" ";
                        if(match.equals("term")) {
                            appendSql += " description  like '%" + value + "%' ";
                        }else{
                            appendSql += " description  = '" + value + "' ";
                        }
                    } else {
                        rule += relation +" 物产描述  "+value+" ";
                        if(match.equals("term")) {
                            appendSql +=relation +" description  like '%" + value + "%' ";
                        }else{
                            appendSql += relation +" description  = '" + value + "' ";
                        }
                    }
                }
            }
            group.setGroupRule(rule);
            String countSql = "select count(*) from zsk_product_temp where "+ appendSql;
            Integer count = jdbcTemplate.queryForObject(countSql,Integer.class);
            if(count > 200){
                return AjaxResult.error("该规则下知识实体数量过多，请细化分组规则");
            }

            if(count < 1){
                return AjaxResult.error("该规则下无对应知识实体，请调整分组规则");
            }

            // Concatenates the matching product rids; splitting below turns them back into the id
            // list.
            String sql = "SELECT group_concat(rid separator ',') AS rid " +
                    "               FROM zsk_product_temp where "+appendSql+"  ";
            String rids=jdbcTemplate.queryForObject(sql,String.class);
            String[] split = rids.split(",");
            List<String> ids=new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                ids.add(split[i]);
            }
            group.setKnowledgeTotal(Convert.toLong(ids.size()));//设置知识实体总数
            for(String id:ids){
                ProductTemp productTemp = productTempMapper.selectProductTempById(id);
                GroupRelation groupRelation=new GroupRelation();
                groupRelation.setGroupRid(rid);
                groupRelation.setRid(IdUtils.simpleUUID());
                groupRelation.setSourceId(productTemp.getSourceId());
                groupRelation.setSourceType(productTemp.getSourceType());
                groupRelation.setIdentifier(productTemp.getIdentifier());
                groupRelationMapper.insertGroupRelation(groupRelation);
            }
        }
        // Also reached when the source type matches none of the five codes. In that case the group
        // row is inserted with no relation rows, no groupRule and no knowledgeTotal set.
        group.setCreateTime(DateUtils.getNowDate());
        // The insert count is not checked; the method reports success once this call returns
        // without throwing.
        groupMapper.insertGroup(group);
        return AjaxResult.success();
    }

    /**
     * 修改知识实体分组
     * 
     * @param group 知识实体分组
     * @return 结果
     */
    @Override
    public int updateGroup(Group group)
    {
        // Only the update time is filled in here; other fields are written as supplied by the
        // caller.
        group.setUpdateTime(DateUtils.getNowDate());
        // Only the group row is updated. The member relations and knowledgeTotal are left as they
        // are, even if the rule fields change.
        return groupMapper.updateGroup(group);
    }

    /**
     * 批量删除知识实体分组
     * 
     * @param rids 需要删除的知识实体分组ID
     * @return 结果
     */
    @Override
    public int deleteGroupByRids(String rids)
    {
        // The rid string is converted to an array and passed to the group mapper. This method
        // makes no GroupRelation call.
        return groupMapper.deleteGroupByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除知识实体分组信息
     * 
     * @param rid 知识实体分组ID
     * @return 结果
     */
    @Override
    public int deleteGroupByRid(String rid)
    {
        // Deletes a single group through the group mapper only; relation rows are not touched by
        // this method.
        return groupMapper.deleteGroupByRid(rid);
    }

    /**
     * 转义拼接到SQL字符串字面量中的值
     */
    private static String escapeSqlValue(String value)
    {
        // A null value is returned as null, so the concatenation that follows writes the text null
        // inside the quotes.
        if (value == null)
        {
            return null;
        }
        // Backslashes are doubled and each single quote becomes two. For example O'Neil becomes
        // O''Neil and a\b becomes a\\b, so the value stays within its quoted literal where the
        // database treats backslash as an escape character, as MySQL does by default.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * 校验拼接到SQL中的逻辑连接符
     */
    private static String checkSqlRelation(String relation)
    {
        // A null or all-whitespace connector is returned unchanged without being checked against
        // the pattern.
        if (relation == null || relation.trim().isEmpty())
        {
            return relation;
        }
        // The whole string must fit SQL_RELATION, so a connector with any extra word or symbol is
        // refused.
        if (!SQL_RELATION.matcher(relation).matches())
        {
            // The exception leaves quickGroup before any query runs. Under its rollbackFor
            // setting, the transaction is rolled back rather than committed.
            throw new IllegalArgumentException("relation: " + relation);
        }
        return relation;
    }
}
